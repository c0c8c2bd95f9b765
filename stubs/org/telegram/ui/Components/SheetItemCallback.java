// Stand-in for the host app's SheetItemCallback: only the members this project calls.
package org.telegram.ui.Components;

public class SheetItemCallback {
    public final Object owner;
    public final int position;
    public final int kind;

    public SheetItemCallback(Object owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }
}
