// Stand-in for the host app's org.telegram.ui.ObjectTask: only the members this project calls.
package org.telegram.ui;

public class ObjectTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ObjectTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
    }
}
