// Stand-in for the host app's GridHelper: only the members this project calls.
package layout;

public class GridHelper {
    public static int spanCount;
}
