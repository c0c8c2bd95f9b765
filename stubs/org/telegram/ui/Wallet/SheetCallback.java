// Stand-in for the host app's SheetCallback: only the members this project calls.
package org.telegram.ui.Wallet;

public class SheetCallback {
    public final ScrollSheet sheet;

    public SheetCallback(ScrollSheet sheet) {
        this.sheet = sheet;
    }
}
