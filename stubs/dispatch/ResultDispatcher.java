// Stand-in for the host app's ResultDispatcher: only the members this project calls.
package dispatch;

public class ResultDispatcher implements Runnable {
    public final Object[] args;
    public final int kind;

    public ResultDispatcher(Object a, Object b, Object c, Object d, Object e) {
        this(a, b, c, d, e, -1);
    }

    public ResultDispatcher(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.args = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
