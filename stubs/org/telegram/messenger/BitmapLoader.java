// Stand-in for the host app's BitmapLoader: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

public class BitmapLoader {
    /** Decodes the file at path, scaled down to fit maxWidth x maxHeight; null if it can't be read. */
    public static Bitmap loadScaledBitmap(String path, Uri uri, float maxWidth, float maxHeight, boolean useMaxScale) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
    }
}
