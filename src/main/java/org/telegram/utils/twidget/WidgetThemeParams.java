/*
 * Builds the theme JSON handed to a widget: colors from the app theme or a given theme, mapped to
 * named parameters, plus font size, line height and padding. buildThemeParams picks the light or
 * dark key set and resolves a background with resolveBackgroundColor. It writes every color
 * through toHexColor, so translucent values become opaque hex over their backdrop. themeCacheKey
 * hashes the same inputs, so callers can tell when the JSON would change.
 */
package org.telegram.utils.twidget;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.TextSettings;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.EmbedBlockCell;

public abstract class WidgetThemeParams {
    /**
     * Index order matters: 0 is background, 1 text, 2 hint, 3 link and 4 accent, and both key sets
     * are read by index in buildThemeParams.
     */
    public static final int[] lightColorKeys;
    public static final int[] darkColorKeys;
    public static final int[] accentColorKeys;

    static {
        lightColorKeys = new int[]{Theme.key_windowBackground, Theme.key_windowText, Theme.key_windowHint, Theme.key_windowLink, Theme.key_windowAccent};
        darkColorKeys = new int[]{Theme.key_sheetBackground, Theme.key_sheetText, Theme.key_sheetHint, Theme.key_sheetLink, Theme.key_sheetAccent};
        accentColorKeys = new int[]{Theme.key_sheetGradient1, Theme.key_sheetGradient2, Theme.key_sheetGradient3};
    }

    public static String buildThemeParams(ActionBarTheme2 themeInfo, boolean forDarkTheme) {
        // colorScheme follows whether the theme itself is dark, while forDarkTheme only picks the
        // key set, so a light theme can still be given the dark keys.
        boolean isDarkTheme = themeInfo != null ? themeInfo.isDark() : Theme.activeTheme.isDark();
        int[] keys = forDarkTheme ? darkColorKeys : lightColorKeys;

        try {
            int bg = Theme.blendOver(isDarkTheme ? -16777216 : -1, resolveBackgroundColor(themeInfo, forDarkTheme));
            int txt = Theme.getColor(keys[1], themeInfo);
            int hint = Theme.getColor(keys[2], themeInfo);
            int link = Theme.getColor(keys[3], themeInfo);
            int accent = Theme.getColor(keys[4], themeInfo);
            int btn = Theme.getColor(Theme.key_buttonBackground, themeInfo);
            int btnText = Theme.getColor(Theme.key_buttonText, themeInfo);
            // The secondary background is the accent at 10% alpha, blended over the background.
            int secondaryBg = Theme.blendOver(bg, Theme.withAlpha(0.1f, accent));

            JSONObject p = new JSONObject();
            p.put("bg_color", toHexColor(bg, bg));
            p.put("text_color", toHexColor(txt, bg));
            p.put("hint_color", toHexColor(hint, bg));
            p.put("link_color", toHexColor(link, bg));
            p.put("button_color", toHexColor(btn, bg));
            // Button text is flattened over the button color; every other color is flattened over
            // the background.
            p.put("button_text_color", toHexColor(btnText, btn));
            p.put("secondary_bg_color", toHexColor(secondaryBg, bg));
            p.put("accent_text_color", toHexColor(accent, bg));
            p.put("subtitle_text_color", toHexColor(hint, bg));
            p.put("destructive_text_color", toHexColor(Theme.getColor(Theme.key_destructiveText, themeInfo), bg));
            p.put("section_bg_color", toHexColor(bg, bg));
            p.put("section_header_text_color", toHexColor(accent, bg));
            p.put("section_separator_color", toHexColor(Theme.withAlpha(0.12f, txt), bg));
            p.put("header_bg_color", toHexColor(secondaryBg, bg));
            p.put("bottom_bar_bg_color", toHexColor(secondaryBg, bg));

            JSONObject b = new JSONObject();
            b.put("text", toHexColor(accent, bg));

            JSONObject root = new JSONObject();
            root.put("colorScheme", isDarkTheme ? "dark" : "light");
            root.put("params", p);
            root.put("button", b);
            root.put("text", buildFontParams());
            return root.toString();
        } catch (Exception e) {
            FileLog.error(e);
            String schemeName = isDarkTheme ? "dark" : "light";
            // On any failure only the color scheme is returned, for example
            // {"colorScheme":"dark"}.
            return "{\"colorScheme\":\"" + schemeName + "\"}";
        }
    }

    public static int resolveBackgroundColor(ActionBarTheme2 themeInfo, boolean forDarkTheme) {
        int firstColorKey = forDarkTheme ? darkColorKeys[0] : lightColorKeys[0];
        int baseColor = Theme.getColor(firstColorKey, themeInfo);
        if (forDarkTheme) {
            int[] accentColorKeys = WidgetThemeParams.accentColorKeys;
            int firstAccentKey = accentColorKeys[0];
            int rawAccent = themeInfo != null ? themeInfo.getColor(firstAccentKey) : Theme.currentColors.get(firstAccentKey);
            // When the first gradient color is unset (0), the plain background is used. Otherwise
            // the background and each non-zero gradient color are averaged per channel with
            // integer division, keeping the background's alpha. For example, background (20,20,20)
            // with gradients (80,0,0), (0,40,0) and an unset third gives a count of 3 and the
            // color (33,20,6).
            if (rawAccent != 0) {
                int redSum = Color.red(baseColor);
                int greenSum = Color.green(baseColor);
                int blueSum = Color.blue(baseColor);
                int count = 1;

                for (int key : accentColorKeys) {
                    int accentColor = themeInfo != null ? themeInfo.getColor(key) : Theme.currentColors.get(key);
                    if (accentColor != 0) {
                        redSum += Color.red(accentColor);
                        greenSum += Color.green(accentColor);
                        blueSum += Color.blue(accentColor);
                        ++count;
                    }
                }

                return Color.argb(Color.alpha(baseColor), redSum / count, greenSum / count, blueSum / count);
            }
        }

        return baseColor;
    }

    public static String toHexColor(int overlayColor, int baseColor) {
        int color = Theme.blendOver(baseColor, overlayColor);
        // Alpha is dropped after blending, and Locale.US keeps the digits ASCII, giving a
        // lowercase #rrggbb string.
        return String.format(Locale.US, "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Folds the inputs of buildThemeParams into a 31-based hash in a fixed order, and int overflow
     * simply wraps. The gradient colors are added only for the dark key set, matching where
     * resolveBackgroundColor reads them.
     */
    public static int themeCacheKey(ActionBarTheme2 themeInfo, boolean forDarkTheme) {
        boolean isDarkTheme = themeInfo != null ? themeInfo.isDark() : Theme.activeTheme.isDark();
        int key = 0;
        key = 31 * key + (isDarkTheme ? 1 : 0);

        for (int colorKey : forDarkTheme ? darkColorKeys : lightColorKeys) {
            key = 31 * key + Theme.getColor(colorKey, themeInfo);
        }

        if (forDarkTheme) {
            for (int colorKey : accentColorKeys) {
                key = 31 * key + (themeInfo != null ? themeInfo.getColor(colorKey) : Theme.currentColors.get(colorKey));
            }
        }

        key = 31 * key + Theme.getColor(Theme.key_buttonBackground, themeInfo);
        key = 31 * key + Theme.getColor(Theme.key_buttonText, themeInfo);
        key = 31 * key + Theme.getColor(Theme.key_destructiveText, themeInfo);
        key = 31 * key + TextSettings.fontSize;

        Paint textPaint = Theme.chatTextPaint;
        // The text size enters as its float bits, so any change in size changes the key; a missing
        // paint contributes 0.
        key = 31 * key + (textPaint != null ? Float.floatToIntBits(textPaint.getTextSize()) : 0);
        key = 31 * key + EmbedBlockCell.getVerticalPadding();
        return key;
    }

    public static JSONObject buildFontParams() throws JSONException {
        JSONObject t = new JSONObject();
        t.put("fontSize", TextSettings.fontSize);
        Paint paint = Theme.chatTextPaint;
        // lineHeight is written only for a paint with a positive text size. Its ratio to the text
        // size is clamped to 1..3 and rounded to two places, so a 42 px line over 32 px text gives
        // 1.3125 and then 1.31.
        if (paint != null && paint.getTextSize() > 0.0F) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float lineHeight = fm.descent - fm.ascent + fm.leading;
            float ratio = Math.max(1.0F, Math.min(3.0F, lineHeight / paint.getTextSize()));
            t.put("lineHeight", Math.round(ratio * 100.0F) / 100.0D);
        }

        // Vertical padding is converted from pixels to dp, so 24 px at density 3.0 gives "8px
        // 8px".
        int vpDp = Math.round((float) EmbedBlockCell.getVerticalPadding() / AndroidUtilities.density);
        t.put("padding", "8px " + vpDp + "px");
        return t;
    }
}
