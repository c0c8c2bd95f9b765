// Stand-in for the host app's Offsets: only the members this project calls.
package layout;

public class Offsets {
    public static int excess(float limitDp, int value, int base) {
        return 0;
    }
}
