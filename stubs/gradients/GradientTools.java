// Stand-in for the host app's GradientTools: only the members this project calls.
package gradients;

import android.graphics.Paint;

public class GradientTools {
    public final Paint paint = new Paint();

    public void setBounds(float left, float top, float right, float bottom, float width, float height) {
    }
}
