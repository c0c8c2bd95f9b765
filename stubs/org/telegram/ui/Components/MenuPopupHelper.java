// Stand-in for the host app's MenuPopupHelper: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ThemeInfo;

public class MenuPopupHelper {
    public static void shareTheme(ActionBarHost fragment, int type, String name, ThemeInfo theme) {
    }

    public static java.util.regex.Pattern linkPattern;

    public static void show(android.app.Activity activity, long userId, org.telegram.ui.AccountCallback callback, org.telegram.ui.ActionBar.ActionBarTheme2 resourcesProvider) {
    }

    /** The stand-in has no window to show the popup in. */
    public static org.telegram.ui.ActionBar.ActionWindow showPopup(ActionBarHost fragment, android.view.View popup, android.view.View anchor, float x, float y) {
        return null;
    }
}
