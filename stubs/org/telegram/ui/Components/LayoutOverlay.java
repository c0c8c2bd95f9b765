// Stand-in for the host app's LayoutOverlay: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.text.Layout;

public class LayoutOverlay {
    public static void draw(Canvas canvas, Layout layout) {
    }
}
