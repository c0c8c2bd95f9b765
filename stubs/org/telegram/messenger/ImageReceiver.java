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

    public float L0;
    public float M0;
    public float N0;
    public float O0;
    public float alpha = 1f;

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float value) {
        alpha = value;
    }

    /** Sets the image coordinates: x, y, width, height. */
    public void y0(float x, float y, float width, float height) {
        L0 = x;
        M0 = y;
        N0 = width;
        O0 = height;
    }

    public boolean h(android.graphics.Canvas canvas, Object backgroundThreadDrawHolder) {
        return false;
    }

    public boolean J() {
        return false;
    }

    public org.telegram.ui.Components.ph0 B() {
        return null;
    }

    public ImageHolder imageHolder;
    public ImageHolder thumbHolder;

    public ImageHolder getImageHolder() {
        return imageHolder;
    }

    public ImageHolder getThumbHolder() {
        return thumbHolder;
    }

    public int bitmapWidth;
    public int bitmapHeight;

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public org.telegram.ui.Components.AnimatedFileDrawable animation;

    public org.telegram.ui.Components.AnimatedFileDrawable getAnimation() {
        return animation;
    }
}
