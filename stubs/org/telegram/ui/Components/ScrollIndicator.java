// Stand-in for the host app's ScrollIndicator: only the members this project calls.
package org.telegram.ui.Components;

public class ScrollIndicator {
    public boolean shown;

    public void show(boolean show, boolean animated) {
        shown = show;
    }
}
