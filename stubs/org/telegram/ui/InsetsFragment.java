// Stand-in for the host app's InsetsFragment: only the members this project calls.
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.DraggableItem;

public class InsetsFragment extends ActionBarHost {
    public int bottomInset;
    public View topBar;
    public View listView;
    public int extraPadding;

    public static Boolean canDrag(InsetsFragment fragment, DraggableItem item, View parentView) {
        return Boolean.FALSE;
    }

    public static void onItemSwiped(InsetsFragment fragment, DraggableItem item) {
    }
}
