/*
 * An action-bar popup whose mode changes two behaviours. Mode 0 forbids swipe dismissal. Mode 2,
 * which the themed constructor always sets, also syncs the navigation bar colour from the theme
 * after the usual colour update.
 */
package org.telegram.ui;

import android.content.Context;

public final class ThemeAwareActionBar extends org.telegram.ui.ActionBar.ActionBarPopup {

    public final int mode;

    public static final int DEFAULT_MODE = 0;

    public ThemeAwareActionBar(int i, Context context, org.telegram.ui.ActionBar.ActionBarTheme2 actionBarTheme, boolean useDarkTheme) {
        super(i, context, actionBarTheme, useDarkTheme);
        this.mode = 2;
    }

    public ThemeAwareActionBar(int i, Context context, boolean useDarkTheme) {
        super(context, useDarkTheme);
        this.mode = i;
    }

    @Override
    public boolean canDismissWithSwipe() {
        switch (mode) {
            // Mode 0 always blocks swipe-to-dismiss; other modes keep the superclass decision.
            case DEFAULT_MODE:
                return false;
            default:
                return super.canDismissWithSwipe();
        }
    }

    @Override
    public void updateColors() {
        if (mode == 2) {
            super.updateColors();
            try {
                int color = org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.key_navBarBackground, resourcesProvider);
                // The nav bar is only reset when the colour actually changed; any exception from
                // the lookup is logged and swallowed.
                if (navBarColor != color) {
                    setNavBarColor(color);
                }
                return;
            } catch (Exception e) {
                org.telegram.messenger.FileLog.error(e);
                return;
            }
        }
        super.updateColors();
    }

}
