// Stand-in for the host app's AttachBotTask: only the members this project calls.
package org.telegram.ui;

public class AttachBotTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public AttachBotTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public AttachBotTask(Object a, Object b, Object c, int kind) {
        this(kind, a, b, c);
    }

    @Override
    public void run() {
    }
}
