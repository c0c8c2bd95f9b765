// Stand-in for the host app's ThemeUtils: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.view.View;
import android.widget.TextView;

public class ThemeUtils {
    public static void setTextColor(TextView view, int key, ActionBarTheme2 resourcesProvider) {
        view.setTextColor(Theme.getColor(key, resourcesProvider));
    }

    public static void applyTextColor(TextView view, int key, ActionBarTheme2 resourcesProvider) {
        setTextColor(view, key, resourcesProvider);
    }

    public static void setSelectorBackground(View view, int key, ActionBarTheme2 resourcesProvider) {
        view.setBackgroundColor(Theme.getColor(key, resourcesProvider));
    }

    public static void applyBackground(int key, View view, ActionBarTheme2 resourcesProvider) {
        view.setBackgroundColor(Theme.getColor(key, resourcesProvider));
    }

    public static void applySelector(int key, View view, ActionBarTheme2 resourcesProvider) {
        view.setBackgroundColor(Theme.getColor(key, resourcesProvider));
    }
}
