// Stand-in for the host app's TouchTarget: only the members this project calls.
package org.telegram.ui.Wallet;

public class TouchTarget {
    public int type;
    public int order;
    public final Value x = new Value();
    public final Value y = new Value();
    public final Value rotation = new Value();
    public final Value scale = new Value();
    public final Value offsetX = new Value();
    public final Value offsetY = new Value();

    /** An animated value: its current value and where it is heading. */
    public static class Value {
        public float value;
        public float target;
    }
}
