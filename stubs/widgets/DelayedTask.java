// Stand-in for the host app's DelayedTask: only the members this project calls.
package widgets;

public class DelayedTask implements Runnable {
    @Override
    public void run() {
    }
}
