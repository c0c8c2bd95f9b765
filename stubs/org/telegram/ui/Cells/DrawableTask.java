// Stand-in for the host app's DrawableTask: only the members this project calls.
package org.telegram.ui.Cells;

public class DrawableTask implements Runnable {
    public final Object drawable;
    public final int kind;

    public DrawableTask(Object drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
