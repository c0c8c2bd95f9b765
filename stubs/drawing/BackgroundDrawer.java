// Stand-in for the host app's BackgroundDrawer: only the members this project calls.
package drawing;

import android.graphics.Canvas;

public interface BackgroundDrawer {
    void drawBackground(Canvas canvas, float left, float top, float right, float bottom);
}
