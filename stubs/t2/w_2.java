// Stand-in for the host app's w_2: only the members this project calls.
package t2;

public class w_2 {
    public static String c(d2.v format) {
        return null;
    }
}
