// Stand-in for the host app's UsernameResultTask: only the members this project calls.
package org.telegram.ui;

public class UsernameResultTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public UsernameResultTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public UsernameResultTask(Object a, Object b, int kind) {
        this(kind, a, b);
    }

    @Override
    public void run() {
    }
}
