// Stand-in for the host app's ThemeEditorActivity: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ThemeInfo;

public class ThemeEditorActivity extends ActionBarHost {
    public final String name;
    public final ThemeInfo theme;

    public ThemeEditorActivity(String name, ThemeInfo theme, boolean create) {
        this.name = name;
        this.theme = theme;
    }
}
