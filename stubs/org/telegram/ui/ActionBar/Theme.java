// Stand-in for the host app's Theme: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.graphics.Paint;
import android.text.TextPaint;
import android.util.SparseIntArray;

public class Theme {
    public static final int key_background = 1;
    public static final int key_windowBackground = 2;
    public static final int key_windowText = 3;
    public static final int key_windowHint = 4;
    public static final int key_windowLink = 5;
    public static final int key_windowAccent = 6;
    public static final int key_sheetBackground = 7;
    public static final int key_sheetText = 8;
    public static final int key_sheetHint = 9;
    public static final int key_sheetLink = 10;
    public static final int key_sheetAccent = 11;
    public static final int key_sheetGradient1 = 12;
    public static final int key_sheetGradient2 = 13;
    public static final int key_sheetGradient3 = 14;
    public static final int key_buttonBackground = 15;
    public static final int key_buttonText = 16;
    public static final int key_destructiveText = 17;
    public static final int key_navBarBackground = 18;

    public static ThemeRef activeTheme = new ThemeRef();
    public static ThemeRef defaultTheme;
    public static final SparseIntArray currentColors = new SparseIntArray();
    public static TextPaint chatTextPaint;

    /** The colour held for the key: the provider's when one is given, else the current set. */
    public static int getColor(int key, ActionBarTheme2 resourcesProvider) {
        return resourcesProvider != null ? resourcesProvider.getColor(key) : currentColors.get(key);
    }

    public static int blendOver(int base, int overlay) {
        return 0;
    }

    public static int withAlpha(float alpha, int color) {
        return 0;
    }

    public static int w(int a, int b) {
        return 0;
    }

    public static int r1(float alpha, int color) {
        return 0;
    }

    public static final int keyBackground = 101;
    public static final int keyAccent = 102;

    public static int getThemedColor(ActionBarTheme2 resourcesProvider, int key, boolean forDraw) {
        return getColor(key, resourcesProvider);
    }

    public static int getThemeColor(ActionBarTheme2 resourcesProvider, int key, boolean forDraw) {
        return getColor(key, resourcesProvider);
    }

    /** The colour with its alpha multiplied by the factor. */
    public static int applyAlpha(float alpha, int color) {
        return android.graphics.Color.argb((int) (android.graphics.Color.alpha(color) * alpha), android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color));
    }
}
