// Stand-in for the host app's RoundRectPainter: only the members this project calls.
package painters;

import android.graphics.Canvas;
import android.graphics.RectF;

public class RoundRectPainter {
    public static void drawLayer(Canvas canvas, RectF rect, float radius, float alpha) {
    }

    public static void drawOverlay(float radius, float alpha, int color, Canvas canvas, RectF rect) {
    }
}
