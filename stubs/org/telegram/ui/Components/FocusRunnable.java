// Stand-in for the host app's FocusRunnable: only the members this project calls.
package org.telegram.ui.Components;

public class FocusRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public FocusRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
