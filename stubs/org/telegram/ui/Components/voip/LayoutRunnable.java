// Stand-in for the host app's LayoutRunnable: only the members this project calls.
package org.telegram.ui.Components.voip;

public class LayoutRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public LayoutRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The stand-in does nothing when run. */
    @Override
    public void run() {
    }
}
