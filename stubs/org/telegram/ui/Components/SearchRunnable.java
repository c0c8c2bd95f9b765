// Stand-in for the host app's SearchRunnable: only the members this project calls.
package org.telegram.ui.Components;

public class SearchRunnable implements Runnable {
    public final Object target;
    public final String query;
    public final int kind;

    public SearchRunnable(Object target, String query, int kind) {
        this.target = target;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
