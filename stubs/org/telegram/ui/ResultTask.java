// Stand-in for the host app's org.telegram.ui.ResultTask: only the members this project calls.
package org.telegram.ui;

public class ResultTask implements Runnable {
    public ResultTask(Object first, Object second, Object third, Object fourth) {
        this(first, second, third, fourth, null, 0);
    }

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ResultTask(Object first, Object second, Object third, Object fourth, int kind) {
        this(first, second, third, fourth, null, kind);
    }

    public ResultTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public void run() {
    }
}
