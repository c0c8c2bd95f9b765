// Stand-in for the host app's LongPressChecker: only the members this project calls.
package tasks;

public class LongPressChecker implements Runnable {
    public final Object owner;
    public final int index;
    public final int kind;

    public LongPressChecker(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
