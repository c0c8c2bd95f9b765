// Stand-in for the host app's ArrayUtils: only the members this project calls.
package org.telegram.messenger;

import java.util.List;

public class ArrayUtils {
    public static final ArrayUtils instance = new ArrayUtils();

    /** The n-th element counted from the end (1 is the last), or null when the list is shorter. */
    public Object getFromEnd(int n, List list) {
        int index = list.size() - n;
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
