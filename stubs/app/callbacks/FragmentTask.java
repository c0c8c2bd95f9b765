// Stand-in for the host app's FragmentTask: only the members this project calls.
package app.callbacks;

public class FragmentTask implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
