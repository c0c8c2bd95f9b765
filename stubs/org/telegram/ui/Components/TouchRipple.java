// Stand-in for the host app's TouchRipple: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class TouchRipple {
    public static final Object INSTANCE = new Object();

    public final View view;
    public final ActionBarTheme2 resourcesProvider;
    public final float x;
    public final float y;
    public final int type;
    public int color;
    private final RipplePath path = new RipplePath();

    public TouchRipple(View view, ActionBarTheme2 resourcesProvider, float x, float y, int type) {
        this.view = view;
        this.resourcesProvider = resourcesProvider;
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public RipplePath getPath() {
        return path;
    }
}
