// Stand-in for the host app's ScheduledTask: only the members this project calls.
package tasks;

public class ScheduledTask {
    public boolean executed;

    public void execute() {
        executed = true;
    }
}
