// Stand-in for the host app's ActionTask: only the members this project calls.
package org.telegram.ui;

public class ActionTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public ActionTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public void run() {
    }
}
