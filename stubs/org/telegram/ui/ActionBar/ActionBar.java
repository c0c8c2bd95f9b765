// Stand-in for the host app's ActionBar: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ActionBar {
    private y_2 menu;

    /** One menu per action bar. */
    public y_2 m(String tag) {
        if (menu == null) {
            menu = new y_2();
        }
        return menu;
    }
}
