// Stand-in for the host app's Utilities: only the members this project calls.
package org.telegram.messenger;

public class Utilities {
    /** The stand-in runs no chain steps. */
    public static void runChain(int delay, Object... steps) {
    }

    public static final DispatchQueue backgroundQueue = new DispatchQueue();

    public static final DispatchQueue globalQueue = new DispatchQueue();

    /** The value clamped to 0..1. */
    public static float l(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static void stackBlurBitmap(android.graphics.Bitmap bitmap, int radius) {
    }

    public static final DispatchQueue searchQueue = new DispatchQueue();

    /** The straight-line distance between two points. */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The bytes as lower-case hex; null for null. */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static final java.util.Random random = new java.security.SecureRandom();
}
