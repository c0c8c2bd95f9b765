// Stand-in for the host app's SheetAction: only the members this project calls.
package org.telegram.ui;

public class SheetAction implements Runnable {
    public final SheetHost owner;
    public final int kind;

    public SheetAction(SheetHost owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
