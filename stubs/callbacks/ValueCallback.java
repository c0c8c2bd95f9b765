// Stand-in for the host app's ValueCallback: only the members this project calls.
package callbacks;

public class ValueCallback implements Runnable {
    public final int kind;
    public final Object[] args;

    public ValueCallback(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    public ValueCallback(Object a, Object b, Object c, Object d, int kind) {
        this(kind, a, b, c, d);
    }

    public ValueCallback(Object a, Object b, Object c, Object d, boolean flag, int kind) {
        this(kind, a, b, c, d, flag);
    }

    @Override
    public void run() {
    }
}
