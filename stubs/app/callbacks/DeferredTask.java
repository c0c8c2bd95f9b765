// Stand-in for the host app's DeferredTask: only the members this project calls.
package app.callbacks;

public class DeferredTask implements Runnable {
    public final Object first;
    public final Object second;
    public final long delay;
    public final int kind;

    public DeferredTask(Object first, Object second, long delay, int kind) {
        this.first = first;
        this.second = second;
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
