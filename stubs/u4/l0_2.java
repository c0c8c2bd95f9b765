// Stand-in for androidx's RecyclerView.ItemDecoration as bundled in the host app (u4.l0_2): only the members this project calls.
package u4;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class l0_2 {
    /** Sets the offsets of an item (getItemOffsets); none by default. */
    public void e(Rect outRect, View view, RecyclerView parent, y0_2 state) {
    }

    /** Draws under the items (onDraw). */
    public void f(Canvas canvas, RecyclerView parent) {
    }

    /** Draws over the items (onDrawOver). */
    public void g(Canvas canvas, RecyclerView parent) {
    }
}
