// Stand-in for the host app's CutoutController: only the members this project calls.
package paint;

import android.graphics.Bitmap;

public class CutoutController {
    public boolean applied;
    public CutoutResult result;
    public Bitmap sourceBitmap;

    /** The stand-in cuts nothing: the given bitmap comes back. */
    public Bitmap applyTo(Bitmap bitmap) {
        return bitmap;
    }
}
