// Stand-in for the host app's org.telegram.ui.ResponseTask: only the members this project calls.
package org.telegram.ui;

public class ResponseTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    public ResponseTask(Object first, Object second, Object third, int kind) {
        this(first, second, third, null, false, kind);
    }

    public ResponseTask(Object first, Object second, Object third, Object fourth, int kind) {
        this(first, second, third, fourth, false, kind);
    }

    public ResponseTask(Object first, Object second, Object third, Object fourth, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
