// Stand-in for the host app's wf_2: only the members this project calls.
package org.telegram.ui.Components;

public class wf_2 implements Runnable {
    public final Object[] args;
    public final int kind;

    public wf_2(Object a, Object b, Object c, int kind) {
        this.args = new Object[]{a, b, c};
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
