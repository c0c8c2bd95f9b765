// Stand-in for the host app's ListUtils: only the members this project calls.
package util;

import java.util.List;

public class ListUtils {
    /** The n-th element counted from the end (1 is the last). */
    public static Object getFromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
