// Stand-in for the host app's ScrollDeltaListener: only the members this project calls.
package org.telegram.ui.Components;

public class ScrollDeltaListener {
    public final int[] consumed;
    public final int kind;

    public ScrollDeltaListener(int[] consumed, int kind) {
        this.consumed = consumed;
        this.kind = kind;
    }
}
