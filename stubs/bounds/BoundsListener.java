// Stand-in for the host app's BoundsListener: only the members this project calls.
package bounds;

import android.graphics.RectF;
import android.view.View;

public interface BoundsListener {
    void onBoundsChanged(RectF rect, View view);
}
