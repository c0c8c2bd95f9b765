// Stand-in for the host app's PassportRef: only the members this project calls.
package org.telegram.ui;

public class PassportRef {
    public void reload() {
    }
}
