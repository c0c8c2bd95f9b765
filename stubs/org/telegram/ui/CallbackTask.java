// Stand-in for the host app's CallbackTask: only the members this project calls.
package org.telegram.ui;

public class CallbackTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public CallbackTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public CallbackTask(Object a, Object b, Object c, int kind) {
        this(kind, a, b, c);
    }

    @Override
    public void run() {
    }
}
