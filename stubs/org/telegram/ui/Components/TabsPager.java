// Stand-in for the host app's TabsPager: only the members this project calls.
package org.telegram.ui.Components;

public class TabsPager {
    public int switchedTo = -1;
    public boolean switchedForward;

    public void refreshTabs() {
    }

    public void onTabSwitched(int position, boolean forward) {
        switchedTo = position;
        switchedForward = forward;
    }
}
