// Stand-in for the host app's DelayedAction: only the members this project calls.
package org.telegram.utils.twidget;

public class DelayedAction implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;

    public DelayedAction(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
