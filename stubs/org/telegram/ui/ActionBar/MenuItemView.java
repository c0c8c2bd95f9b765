// Stand-in for the host app's MenuItemView: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

public class MenuItemView extends FrameLayout {
    public MenuHost menu;
    public int backgroundColor;
    public int iconColor;
    public boolean text;
    public ActionBarTheme2 resourcesProvider;

    public MenuItemView(Context context, MenuHost menu, int backgroundColor, int iconColor, boolean text, ActionBarTheme2 resourcesProvider) {
        super(context);
        this.menu = menu;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.text = text;
        this.resourcesProvider = resourcesProvider;
    }

    public MenuItemView(Context context, MenuHost menu, int backgroundColor) {
        this(context, menu, backgroundColor, 0, false, null);
    }
}
