// Stand-in for the host app's ScrollRunnable: only the members this project calls.
package org.telegram.ui;

public class ScrollRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ScrollRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
