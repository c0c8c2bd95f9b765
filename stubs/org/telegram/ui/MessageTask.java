// Stand-in for the host app's MessageTask: only the members this project calls.
package org.telegram.ui;

public class MessageTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public MessageTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public MessageTask(Object a, int kind) {
        this(kind, a);
    }

    @Override
    public void run() {
    }
}
