// Stand-in for the host app's j0_2: only the members this project calls.
package k2;

public class j0_2 {
    public d2.v S;

    public void F1() {
    }
}
