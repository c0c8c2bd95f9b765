// Stand-in for the host app's ContinueTask: only the members this project calls.
package org.telegram.ui;

public class ContinueTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public ContinueTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public ContinueTask(Object a, Object b, Object c, Object d, Object e, int kind) {
        this(kind, a, b, c, d, e);
    }

    public ContinueTask(Object a, Object b, Object c, Object d, Object e) {
        this(0, a, b, c, d, e);
    }

    @Override
    public void run() {
    }
}
