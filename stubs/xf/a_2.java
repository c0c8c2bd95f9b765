// Stand-in for the host app's xf.a_2: only the members this project calls.
package xf;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface a_2 {
    void c(Canvas canvas, RectF bounds);

    void d(g.z_2 state, RectF bounds);
}
