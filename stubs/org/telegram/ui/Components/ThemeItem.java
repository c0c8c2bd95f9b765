// Stand-in for the host app's ThemeItem: only the members this project calls.
package org.telegram.ui.Components;

public class ThemeItem {
    public int themeMode;
}
