// Stand-in for the host app's TaskRunner: only the members this project calls.
package tasks;

public class TaskRunner {
    public boolean finished;
    public Task cancelled;

    public void finish() {
        finished = true;
    }

    public void cancel(Task task) {
        cancelled = task;
    }
}
