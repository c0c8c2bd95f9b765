// Stand-in for the host app's ImageReceiver: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageReceiver {
    /** What the receiver holds for one image: its bitmap and drawable, either may be null. */
    public static class ImageHolder {
        public Bitmap bitmap;
        public Drawable drawable;
    }

    public ImageHolder imageHolder;
    public ImageHolder thumbHolder;

    public ImageHolder getImageHolder() {
        return imageHolder;
    }

    public ImageHolder getThumbHolder() {
        return thumbHolder;
    }
}
