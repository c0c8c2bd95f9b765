// Stand-in for the host app's y_2: only the members this project calls.
package org.telegram.ui.ActionBar;

public class y_2 {
    public void h(int id, int icon, int order, String title) {
    }
}
