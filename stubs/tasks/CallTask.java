// Stand-in for the host app's CallTask: only the members this project calls.
package tasks;

public class CallTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public CallTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public CallTask(Object a, Object b, Object c, Object d, Object e, int kind) {
        this(kind, a, b, c, d, e);
    }

    @Override
    public void run() {
    }
}
