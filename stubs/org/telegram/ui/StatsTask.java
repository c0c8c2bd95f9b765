// Stand-in for the host app's StatsTask: only the members this project calls.
package org.telegram.ui;

public class StatsTask implements Runnable {
    public final int kind;
    public final Object[] args;

    public StatsTask(int kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public void run() {
    }
}
