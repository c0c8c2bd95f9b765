/*
 * Adapts three kinds of owner to the ActionBarTheme2 interface, with the type code choosing the
 * kind. Type 0 answers from global Theme state and the ThemedView. Type 1 layers a
 * ThemeOverrideCell's colour overrides and two incoming-bubble drawables over a parent theme, or
 * over the global Theme when there is no parent. Other types go through the
 * OutgoingMessageHolder's style and its delegate, with four outgoing-bubble drawables served
 * straight from the style.
 */
package org.telegram.ui;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import org.telegram.messenger.AndroidUtilities2;
import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;

// type selects the owner kind: 0 = ThemedView, 1 = ThemeOverrideCell, otherwise OutgoingMessageHolder
public final class ThemeResourcesWrapper implements ActionBarTheme2 {
    public final int type;
    /**
     * The target's class must match type; it is cast on each call, so a mismatch throws
     * ClassCastException at the first method that casts.
     */
    public final Object target;

    public ThemeResourcesWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    private final void noopA(int first, int second) { }

    private final void noopB(int first, int second) { }

    private final void noopC(int first, int second) { }

    @Override
    public final boolean isDarkTheme() {
        // Type 0 ignores target and reads the globally active theme.
        switch (this.type) {
            case 0:
                return Theme.activeTheme.isDark();
            case 1:
                return ((ThemeOverrideCell) this.target).darkTheme;
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.isDarkTheme();
        }
    }

    @Override
    public final void fillRect(float x, float y, int width, int height) {
        switch (this.type) {
            case 0:
                Theme.fillRect(x, y, width, height);
                return;
            case 1:
                Theme.fillRect(x, y, width, height);
                return;
            default:
                // In this branch a null delegate falls back to the global Theme.fillRect.
                ThemeDelegateImpl delegateImpl = ((OutgoingMessageHolder) this.target).style.delegate;
                if (delegateImpl != null) {
                    delegateImpl.fillRect(x, y, width, height);
                    return;
                } else {
                    Theme.fillRect(x, y, width, height);
                    return;
                }
        }
    }

    @Override
    public final ColorFilter getColorFilter() {
        // All three branches return the same global Theme.colorFilter, so type does not change the
        // result.
        switch (this.type) {
            case 0:
                return Theme.colorFilter;
            case 1:
                return Theme.colorFilter;
            default:
                return Theme.colorFilter;
        }
    }

    @Override
    public final Paint getPaint(String paintKey) {
        switch (this.type) {
            case 0:
                return Theme.getThemePaint(paintKey);
            case 1:
                return Theme.getThemePaint(paintKey);
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.getPaint(paintKey);
        }
    }

    @Override
    public final boolean isDefaultTheme() {
        // As with getColorFilter, every type returns the same static flag.
        switch (this.type) {
            case 0:
                return AndroidUtilities2.defaultThemeEnabled;
            case 1:
                return AndroidUtilities2.defaultThemeEnabled;
            default:
                return AndroidUtilities2.defaultThemeEnabled;
        }
    }

    @Override
    public final int getIndexedColor(int key) {
        // Types 0 and 1 go through this wrapper's own getThemedColor2, so a type 1 cell's
        // overrides apply here too.
        switch (this.type) {
            case 0:
                return getThemedColor2(key);
            case 1:
                return getThemedColor2(key);
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.getThemedColor2(key);
        }
    }

    @Override
    public final boolean hasCustomDrawable() {
        // Only the outgoing type can report a custom drawable; types 0 and 1 always return false.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.hasCustomDrawable();
        }
    }

    @Override
    public final Drawable getDrawable(String drawableKey) {
        Drawable drawable;
        switch (this.type) {
            // Type 0 supplies no drawables and always returns null.
            case 0:
                return null;
            case 1:
                ThemeOverrideCell themeOverrideCell = (ThemeOverrideCell) this.target;
                // The cell itself answers only the two incoming-bubble keys; any other key goes to
                // parentTheme, or to the global Theme when there is no parent. Example:
                // "drawableMsgIn" returns msgInDrawable, while "drawableMsgOut" falls through to
                // parentTheme.getDrawable. A null key throws NullPointerException at equals.
                if (drawableKey.equals("drawableMsgIn")) {
                    return themeOverrideCell.msgInDrawable;
                }
                if (drawableKey.equals("drawableMsgInSelected")) {
                    return themeOverrideCell.msgInSelectedDrawable;
                }
                ActionBarTheme2 actionBarTheme2 = themeOverrideCell.parentTheme;
                if (actionBarTheme2 != null) {
                    drawable = actionBarTheme2.getDrawable(drawableKey);
                } else {
                    drawable = Theme.getThemeDrawable(drawableKey);
                }
                return drawable;
            default:
                OutgoingMessageStyle outgoingMessageStyle = ((OutgoingMessageHolder) this.target).style;
                // The style answers the four outgoing-bubble keys directly; any other key goes to
                // the delegate, or to the global Theme when the delegate is null.
                if (drawableKey.equals("drawableMsgOut")) {
                    return outgoingMessageStyle.msgOutDrawable;
                }
                if (drawableKey.equals("drawableMsgOutSelected")) {
                    return outgoingMessageStyle.msgOutSelectedDrawable;
                }
                if (drawableKey.equals("drawableMsgOutMedia")) {
                    return outgoingMessageStyle.msgOutMediaDrawable;
                }
                if (drawableKey.equals("drawableMsgOutMediaSelected")) {
                    return outgoingMessageStyle.msgOutMediaSelectedDrawable;
                }
                ThemeDelegateImpl delegateImpl = outgoingMessageStyle.delegate;
                if (delegateImpl != null) {
                    drawable = delegateImpl.getDrawable(drawableKey);
                } else {
                    drawable = Theme.getThemeDrawable(drawableKey);
                }
                return drawable;
        }
    }

    @Override
    public final int getThemedColor2(int key) {
        switch (this.type) {
            case 0:
                // Type 0 lets the ThemedView resolve the colour.
                return ((ThemedView) this.target).getThemedColor(key);
            case 1:
                ThemeOverrideCell themeOverrideCell = (ThemeOverrideCell) this.target;
                // A non-negative indexOfKey means the key has an override, and valueAt reads it at
                // that index. Precedence is override, then parentTheme, then Theme.getColor; for
                // example, an overridden key 5 returns its override even if the parent defines key
                // 5.
                if (themeOverrideCell.colorOverrides.indexOfKey(key) >= 0) {
                    return themeOverrideCell.colorOverrides.valueAt(themeOverrideCell.colorOverrides.indexOfKey(key));
                }
                ActionBarTheme2 actionBarTheme2 = themeOverrideCell.parentTheme;
                if (actionBarTheme2 != null) {
                    // If parentTheme is another type 1 wrapper, the lookup chains through that
                    // cell's overrides as well.
                    return actionBarTheme2.getThemedColor2(key);
                }
                return Theme.getColor(key);
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.getThemedColor2(key);
        }
    }

    @Override
    public final void onThemeChanged(int first, int second) {
        int type = this.type;
    }

    @Override
    public final int getCachedColor(int key) {
        // For types 0 and 1 nothing is cached here; each call resolves again through
        // getThemedColor2. Other types use the delegate's getCachedColor.
        switch (this.type) {
            case 0:
                return getThemedColor2(key);
            case 1:
                return getThemedColor2(key);
            default:
                return ((OutgoingMessageHolder) this.target).style.delegate.getCachedColor(key);
        }
    }
}
