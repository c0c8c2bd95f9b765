// Stand-in for the host app's Theme: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.SparseIntArray;

public class Theme {
    public static boolean switchingTheme;

    public static void refreshDayNight(boolean animated) {
    }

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

    /** The overlay colour laid over the base colour (source over). */
    public static int blendOver(int base, int overlay) {
        float top = Color.alpha(overlay) / 255f;
        float below = Color.alpha(base) / 255f * (1f - top);
        float alpha = top + below;
        return Color.argb(Math.round(alpha * 255f),
                Math.round((Color.red(overlay) * top + Color.red(base) * below) / alpha),
                Math.round((Color.green(overlay) * top + Color.green(base) * below) / alpha),
                Math.round((Color.blue(overlay) * top + Color.blue(base) * below) / alpha));
    }

    /** The colour with its alpha multiplied by the factor. */
    public static int withAlpha(float alpha, int color) {
        return applyAlpha(alpha, color);
    }

    /** The second colour laid over the first. */
    public static int w(int a, int b) {
        return blendOver(a, b);
    }

    /** The colour with its alpha multiplied by the factor. */
    public static int r1(float alpha, int color) {
        return applyAlpha(alpha, color);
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

    public static final int destructiveTextColorKey = key_destructiveText;

    public static final int listSelectorKey = 201;
    public static final int searchHighlightKey = 202;

    public static final int key_switcherText = 1201;
    public static final int key_switcherSelector = 1202;
    public static final int key_switcherHintText = 1203;
    public static final int key_recordCircle = 1204;
    public static final int windowBackgroundKey = key_windowBackground;

    public static final int selectorHighlightColorKey = 203;

    public static final int overlayColorKey = 204;

    public static android.graphics.ColorFilter colorFilter;

    public static final java.util.HashMap<String, Paint> themePaints = new java.util.HashMap<>();
    public static final java.util.HashMap<String, android.graphics.drawable.Drawable> themeDrawables = new java.util.HashMap<>();

    public static Paint getThemePaint(String key) {
        return themePaints.get(key);
    }

    public static android.graphics.drawable.Drawable getThemeDrawable(String key) {
        return themeDrawables.get(key);
    }

    public static void fillRect(float x, float y, int width, int height) {
    }

    public static int getColor(int key) {
        return getColor(key, null);
    }

    public static final int key_chat_botButtonPressed = 1301;
    public static final int key_chat_botButtonStyle1 = 1302;
    public static final int key_chat_botButtonStyle2 = 1303;
    public static final int key_chat_botButtonStyle3 = 1304;
    public static final int key_chat_botButtonText = 1305;

    public static Paint dividerPaint = new Paint();

    public static android.graphics.drawable.Drawable priceIcon;

    /** The colour with its alpha multiplied by the factor, capped at opaque. */
    public static int blendColors(float factor, int color) {
        int alpha = Math.min(255, (int) (android.graphics.Color.alpha(color) * factor));
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    public static boolean gradientService;

    public static boolean hasGradientService() {
        return gradientService;
    }

    public static android.graphics.drawable.Drawable createRoundRectDrawable(int color, int radius, int pressedRadius) {
        android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Paint getPaintColor(String key, ActionBarTheme2 resourcesProvider) {
        Paint paint = resourcesProvider != null ? resourcesProvider.getPaint(key) : null;
        return paint != null ? paint : getThemePaint(key);
    }

    public static android.graphics.drawable.Drawable getDrawable(String key, ActionBarTheme2 resourcesProvider) {
        android.graphics.drawable.Drawable drawable = resourcesProvider != null ? resourcesProvider.getDrawable(key) : null;
        return drawable != null ? drawable : getThemeDrawable(key);
    }

    public static Paint timePaint;
    public static android.graphics.drawable.Drawable viewsDrawable;

    /** An oval of the given size filled with the given colour. */
    public static android.graphics.drawable.Drawable createCircleDrawable(int size, int color) {
        android.graphics.drawable.ShapeDrawable drawable = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
