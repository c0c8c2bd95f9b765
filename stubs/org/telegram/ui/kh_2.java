// Stand-in for the host app's kh_2: only the members this project calls.
package org.telegram.ui;

public class kh_2 implements Runnable {
    public final Object[] args;
    public final int kind;

    public kh_2(Object a, Object b, Object c, Object d) {
        this(a, b, c, d, -1);
    }

    public kh_2(Object a, Object b, Object c, Object d, int kind) {
        this.args = new Object[]{a, b, c, d};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
