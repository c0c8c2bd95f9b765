// Stand-in for the host app's SearchHelperTask: only the members this project calls.
package org.telegram.ui;

public class SearchHelperTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SearchHelperTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
