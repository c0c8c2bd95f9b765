// Stand-in for the host app's ThemeItemsHolder: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class ThemeItemsHolder {
    public ArrayList<Object> items;

    public void notifyItemsChanged() {
    }
}
