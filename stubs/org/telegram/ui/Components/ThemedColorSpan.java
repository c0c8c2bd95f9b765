// Stand-in for the host app's ThemedColorSpan: only the members this project calls.
package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.ActionBar.Theme;

public class ThemedColorSpan extends CharacterStyle {
    public final int colorKey;
    public final ActionBarTheme2 resourcesProvider;

    public ThemedColorSpan(int colorKey, ActionBarTheme2 resourcesProvider) {
        this.colorKey = colorKey;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Theme.getColor(colorKey, resourcesProvider));
    }
}
