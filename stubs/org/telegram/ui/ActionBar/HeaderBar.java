// Stand-in for the host app's HeaderBar: only the members this project calls.
package org.telegram.ui.ActionBar;

public class HeaderBar {
    public static int currentActionBarHeight;

    public static int getCurrentActionBarHeight() {
        return currentActionBarHeight;
    }
}
