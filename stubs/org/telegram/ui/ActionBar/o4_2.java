// Stand-in for the host app's o4_2: only the members this project calls.
package org.telegram.ui.ActionBar;

public class o4_2 implements Runnable {
    public final Object target;
    public final int kind;

    public o4_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
