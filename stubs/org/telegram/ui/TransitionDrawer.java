// Stand-in for the host app's TransitionDrawer: only the members this project calls.
package org.telegram.ui;

import android.graphics.Canvas;

public interface TransitionDrawer {
    void draw(Canvas canvas);
}
