// Stand-in for the host app's PopupSwipeBack: only the members this project calls.
package org.telegram.ui.ActionBar;

public class PopupSwipeBack {
    public void b(boolean animated) {
    }
}
