// Stand-in for the host app's ActionBarTheme2: only the members this project calls.
package org.telegram.ui.ActionBar;

public interface ActionBarTheme2 {
    default boolean isDark() {
        return false;
    }

    default int getColor(int key) {
        return 0;
    }

    default boolean isDarkTheme() {
        return false;
    }

    default void fillRect(float x, float y, int width, int height) {
    }

    default android.graphics.ColorFilter getColorFilter() {
        return null;
    }

    default android.graphics.Paint getPaint(String paintKey) {
        return null;
    }

    default boolean isDefaultTheme() {
        return false;
    }

    default int getIndexedColor(int key) {
        return 0;
    }

    default boolean hasCustomDrawable() {
        return false;
    }

    default android.graphics.drawable.Drawable getDrawable(String drawableKey) {
        return null;
    }

    default int getThemedColor2(int key) {
        return 0;
    }

    default void onThemeChanged(int first, int second) {
    }

    default int getCachedColor(int key) {
        return 0;
    }

    default boolean hasGradientService() {
        return false;
    }
}
