// Stand-in for the host app's PagerTabs: only the members this project calls.
package org.telegram.ui.Components;

public class PagerTabs {
    public boolean canSwitchTo(int index) {
        return false;
    }
}
