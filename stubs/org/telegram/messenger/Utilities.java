// Stand-in for the host app's Utilities: only the members this project calls.
package org.telegram.messenger;

public class Utilities {
    public static final DispatchQueue globalQueue = new DispatchQueue();

    public static float l(float value) {
        return 0f;
    }

    public static void stackBlurBitmap(android.graphics.Bitmap bitmap, int radius) {
    }
}
