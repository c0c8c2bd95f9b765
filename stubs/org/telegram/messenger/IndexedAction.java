// Stand-in for the host app's IndexedAction: only the members this project calls.
package org.telegram.messenger;

public class IndexedAction implements Runnable {
    public final Object target;
    public final int index;

    public IndexedAction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
    }
}
