// Stand-in for the host app's ThemeRef: only the members this project calls.
package org.telegram.ui.ActionBar;

public class ThemeRef {
    public boolean dark;

    public boolean isDark() {
        return dark;
    }
}
