// Stand-in for the host app's LayoutHelper: only the members this project calls.
package layout;

import android.widget.FrameLayout;

public class LayoutHelper {
    public static FrameLayout.LayoutParams createFrameWithGravity(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    public static FrameLayout.LayoutParams createFrame(float width, int height) {
        return new FrameLayout.LayoutParams((int) width, height);
    }
}
