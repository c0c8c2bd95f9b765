// Stand-in for the host app's sv0: only the members this project calls.
package org.telegram.ui;

public class sv0 implements Runnable {
    public final Object[] args;
    public final boolean flag;
    public final int kind;

    public sv0(Object a, Object b, Object c, Object d, boolean flag, int kind) {
        this.args = new Object[]{a, b, c, d};
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
