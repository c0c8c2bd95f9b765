// Stand-in for the host app's BottomSheet: only the members this project calls.
package org.telegram.ui.ActionBar;

public class BottomSheet {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
