// Stand-in for the host app's w_2: only the members this project calls.
package org.telegram.ui.web;

public class w_2 implements Runnable {
    public final Object[] args;

    public w_2(Object a, Object b, Object c, Object d, Object e) {
        this.args = new Object[]{a, b, c, d, e};
    }

    @Override
    public void run() {
    }
}
