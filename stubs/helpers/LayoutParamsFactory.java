// Stand-in for the host app's LayoutParamsFactory: only the members this project calls.
package helpers;

import android.widget.FrameLayout;

public class LayoutParamsFactory {
    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, (int) height, gravity);
        params.setMargins((int) left, (int) top, (int) right, (int) bottom);
        return params;
    }
}
