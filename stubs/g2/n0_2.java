// Stand-in for the host app's n0_2: only the members this project calls.
package g2;

public class n0_2 {
    public static String a;
}
