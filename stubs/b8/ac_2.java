// Stand-in for the host app's b8.ac_2: only the members this project calls.
package b8;

public class ac_2 {
    public static void p(boolean value) {
    }
}
