// Stand-in for the host app's DispatchRunnable: only the members this project calls.
package runnables;

import executors.ExecutorOwner;
import work.Request;

public class DispatchRunnable implements Runnable {
    public final int kind;
    public final ExecutorOwner owner;
    public final Request request;

    public DispatchRunnable(int kind, ExecutorOwner owner, Request request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
    }
}
