// Stand-in for the host app's SheetUpdate: only the members this project calls.
package app.ui.coverflow;

public class SheetUpdate implements Runnable {
    public final Object[] args;
    public final int kind;

    public SheetUpdate(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.args = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
