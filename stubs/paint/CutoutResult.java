// Stand-in for the host app's CutoutResult: only the members this project calls.
package paint;

import android.graphics.Bitmap;

public class CutoutResult {
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }
}
