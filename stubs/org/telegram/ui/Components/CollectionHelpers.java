// Stand-in for the host app's CollectionHelpers: only the members this project calls.
package org.telegram.ui.Components;

import java.util.List;

public class CollectionHelpers {
    public static class Lists {
        /** The n-th element counted from the end (1 is the last), or null when out of range. */
        public static Object getFromEnd(int n, List<?> list) {
            int index = list.size() - n;
            return index >= 0 && index < list.size() ? list.get(index) : null;
        }
    }
}
