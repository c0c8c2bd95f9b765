// Stand-in for the host app's ImageLoader: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageLoader {
    /** The stand-in decodes nothing: the type's default comes back. */
    public static Bitmap loadBitmap(String path, Uri uri, float maxWidth, float maxHeight, boolean useMaxScale) {
        return null;
    }
}
