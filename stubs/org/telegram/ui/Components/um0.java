// Stand-in for the host app's um0 (the global search layout): only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class um0 {
    /** The tabs' pager adapter. */
    public Pages W = new Pages();

    /** The pager adapter: b holds its tabs. */
    public static class Pages {
        public ArrayList<Object> b = new ArrayList<>();
    }
}
