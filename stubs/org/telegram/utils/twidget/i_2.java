// Stand-in for the host app's i_2: only the members this project calls.
package org.telegram.utils.twidget;

public class i_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public i_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
