// Stand-in for the host app's ThemeTask: only the members this project calls.
package org.telegram.ui;

public class ThemeTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public ThemeTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public ThemeTask(Object a, int kind) {
        this(kind, a);
    }

    @Override
    public void run() {
    }
}
