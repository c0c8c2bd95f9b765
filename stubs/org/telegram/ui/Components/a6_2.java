// Stand-in for the host app's a6_2 (the main screen's tab bar): only the members this project calls.
package org.telegram.ui.Components;

import tabs.TabItem;

public class a6_2 {
    /** Shows or hides an entry; the stand-in draws no entries. */
    public void i(TabItem item, boolean shown, boolean animated) {
    }
}
