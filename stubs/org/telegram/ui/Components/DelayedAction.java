// Stand-in for the host app's DelayedAction: only the members this project calls.
package org.telegram.ui.Components;

public class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
