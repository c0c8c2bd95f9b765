// Stand-in for the host app's j0_2: only the members this project calls.
package k2;

public class j0_2 {
    public boolean d0;
    public final g2.m0_2 m = new g2.m0_2();
    public d2.v S;

    public void F1() {
    }
}
