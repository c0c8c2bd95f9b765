// Stand-in for the host app's SheetScrollListener: only the members this project calls.
package org.telegram.ui.Components;

public class SheetScrollListener {
    public final Object owner;
    public final int kind;

    public SheetScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
