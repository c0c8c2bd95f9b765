// Stand-in for androidx's NestedScrollingParentHelper as bundled in the host app (d2.t0_2): only the members this project calls.
package d2;

public class t0_2 {
    /** The nested scroll axes from a touch. */
    public int a;
    /** The nested scroll axes from a non-touch scroll. */
    public int b;

    /** The nested scroll axes: both kinds together. */
    public int b() {
        return a | b;
    }
}
