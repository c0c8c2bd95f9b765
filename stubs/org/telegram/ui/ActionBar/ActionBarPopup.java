// Stand-in for the host app's ActionBarPopup: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;

public class ActionBarPopup {
    public boolean inputEnabled;

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public android.graphics.drawable.Drawable backgroundDrawable;

    public ActionBarPopup() {
    }

    public Context context;
    public ActionBarTheme2 resourcesProvider;
    public boolean useDarkTheme;
    public int navBarColor;
    public boolean dismissed;

    public ActionBarPopup(Context context, boolean useDarkTheme) {
        this.context = context;
        this.useDarkTheme = useDarkTheme;
    }

    public ActionBarPopup(int type, Context context, ActionBarTheme2 resourcesProvider, boolean useDarkTheme) {
        this(context, useDarkTheme);
        this.resourcesProvider = resourcesProvider;
    }

    public boolean canDismissWithSwipe() {
        return false;
    }

    public void updateColors() {
    }

    public void setNavBarColor(int color) {
        this.navBarColor = color;
    }

    public void dismiss() {
        dismissed = true;
    }
}
