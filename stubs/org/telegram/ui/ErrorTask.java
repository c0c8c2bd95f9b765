// Stand-in for the host app's org.telegram.ui.ErrorTask: only the members this project calls.
package org.telegram.ui;

public class ErrorTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object error;

    public ErrorTask(int kind, Object owner, Object error) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
    }

    public Object extra;

    public ErrorTask(Object owner, Object error, Object extra, int kind) {
        this(kind, owner, error);
        this.extra = extra;
    }
}
