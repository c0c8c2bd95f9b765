// Stand-in for the host app's SimpleTask: only the members this project calls.
package org.telegram.ui;

public class SimpleTask implements Runnable {
    public final Object owner;
    public final int kind;

    public SimpleTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
