// Stand-in for the host app's MenuItemFactory: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.MenuTextItem;

public interface MenuItemFactory {
    MenuTextItem addTab(int id, Runnable action, String text, boolean checkable, boolean closeAfter);

    MenuTextItem addTextItem(String text);

    void onCloseRequested();
}
