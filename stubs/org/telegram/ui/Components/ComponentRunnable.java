// Stand-in for the host app's ComponentRunnable: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ComponentRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
