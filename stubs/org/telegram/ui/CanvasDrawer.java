// Stand-in for the host app's CanvasDrawer: only the members this project calls.
package org.telegram.ui;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas);

    static void drawOn(CanvasDrawer drawer, Canvas canvas) {
        drawer.draw(canvas);
    }
}
