// Stand-in for the host app's DialogTask: only the members this project calls.
package org.telegram.ui;

public class DialogTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public DialogTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public DialogTask(Object a, Object b, Object c, int kind) {
        this(kind, a, b, c);
    }

    @Override
    public void run() {
    }
}
