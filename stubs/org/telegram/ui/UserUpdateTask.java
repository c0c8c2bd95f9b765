// Stand-in for the host app's UserUpdateTask: only the members this project calls.
package org.telegram.ui;

public class UserUpdateTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public UserUpdateTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public UserUpdateTask(Object a, Object b, Object c, int kind) {
        this(kind, a, b, c);
    }

    @Override
    public void run() {
    }
}
