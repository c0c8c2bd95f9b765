// Stand-in for the host app's ActionBarState: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionBarState {
    public static void update(boolean animated) {
    }
}
