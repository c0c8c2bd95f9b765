// Stand-in for the host app's ImageResult: only the members this project calls.
package patterns;

import android.graphics.Bitmap;

import java.util.List;

public class ImageResult {
    public final Bitmap bitmap;
    public final int mode;
    public final List pattern;

    public ImageResult(Bitmap bitmap, int mode, List pattern) {
        this.bitmap = bitmap;
        this.mode = mode;
        this.pattern = pattern;
    }
}
