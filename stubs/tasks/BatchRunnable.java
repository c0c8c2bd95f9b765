// Stand-in for the host app's BatchRunnable: only the members this project calls.
package tasks;

import java.util.ArrayList;

public class BatchRunnable implements Runnable {
    public final int kind;
    public final ArrayList<?> items;

    public BatchRunnable(int kind, ArrayList<?> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public void run() {
    }
}
