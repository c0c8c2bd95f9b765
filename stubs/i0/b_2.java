// Stand-in for androidx's Insets as bundled in the host app (i0.b_2): only the members this project calls.
package i0;

public class b_2 {
    public static final b_2 NONE = new b_2(0, 0, 0, 0);

    public final int a;
    /** The top inset. */
    public final int b;
    public final int c;
    /** The bottom inset. */
    public final int d_2;

    public b_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d_2 = bottom;
    }
}
