// Stand-in for the host app's BitmapBatch: only the members this project calls.
package org.telegram.ui.Components;

public class BitmapBatch implements Runnable {
    public Object owner;
    public int kind;

    public BitmapBatch() {
    }

    public BitmapBatch(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** The stand-in does nothing when run. */
    @Override
    public void run() {
    }
}
