// Stand-in for the host app's BoundRunnable: only the members this project calls.
package runnables;

import work.Job;

public class BoundRunnable implements Runnable {
    public final Job job;
    public final int kind;

    public BoundRunnable(Job job, int kind) {
        this.job = job;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
