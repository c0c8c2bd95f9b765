// Stand-in for the host app's ActionBarTheme2: only the members this project calls.
package org.telegram.ui.ActionBar;

public interface ActionBarTheme2 {
    default boolean isDark() {
        return false;
    }

    default int getColor(int key) {
        return 0;
    }
}
