// Stand-in for the host app's m0_2: only the members this project calls.
package g2;

public class m0_2 {
    public void e(int event, Object payload) {
    }
}
