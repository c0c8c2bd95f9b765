// Stand-in for the host app's EdgeFade: only the members this project calls.
package drawing;

import android.graphics.Canvas;
import android.graphics.RectF;

public class EdgeFade {
    public final int size;

    public EdgeFade(int size) {
        this.size = size;
    }

    public void draw(Canvas canvas, RectF rect, int side, float alpha) {
    }
}
