// Stand-in for androidx's WindowInsetsCompat as bundled in the host app (r0.k1_2): only the members this project calls.
package r0;

public class k1_2 {
    /** The consumed insets. */
    public static final k1_2 b = new k1_2(i0.b_2.NONE);

    public final i0.b_2 systemBars;

    public k1_2(i0.b_2 systemBars) {
        this.systemBars = systemBars;
    }
}
