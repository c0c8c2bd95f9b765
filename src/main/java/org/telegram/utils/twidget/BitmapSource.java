/*
 * Looks up a canvas bitmap, a font paint or an image by integer index.
 */
package org.telegram.utils.twidget;

import android.graphics.Bitmap;
import android.graphics.Paint;

public interface BitmapSource {
    Bitmap canvas(int i);

    Paint deviceFont(int i);

    Bitmap image(int i);
}
