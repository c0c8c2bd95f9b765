// Stand-in for the host app's mc0: only the members this project calls.
package org.telegram.ui;

public class mc0 implements Runnable {
    public final Object[] args;
    public final int kind;

    public mc0(Object a, Object b, Object c, Object d, Object e) {
        this(a, b, c, d, e, -1);
    }

    public mc0(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.args = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
