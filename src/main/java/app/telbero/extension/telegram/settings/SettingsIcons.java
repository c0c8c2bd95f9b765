package app.telbero.extension.telegram.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import app.telbero.extension.shared.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings screen's icons, carried in the code as base64 PNGs so no resource is needed.
 */
final class SettingsIcons {

    private SettingsIcons() {
    }

    /** Decoded bitmaps by their text, so an icon shown on every page is decoded once. */
    private static final Map<String, Bitmap> DECODED = new HashMap<>();

    /**
     * A new drawable of the PNG in {@code base64}, tinted {@code tint} and mirrored in
     * right-to-left layouts. A PNG that can't be read gives an empty drawable, so a header
     * still builds.
     */
    static Drawable icon(Context context, String base64, int tint) {
        Bitmap bitmap;
        synchronized (DECODED) {
            bitmap = DECODED.get(base64);
            if (bitmap == null) {
                try {
                    byte[] png = Base64.decode(base64, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                } catch (IllegalArgumentException badText) {
                    bitmap = null;
                }
                if (bitmap != null) DECODED.put(base64, bitmap);
            }
        }
        if (bitmap == null) {
            Logger.printInfo(() -> "Settings icon could not be read");
            return new ColorDrawable(0);
        }
        // Each caller gets its own drawable, so tints and bounds set on one don't reach another.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setTint(tint);
        drawable.setAutoMirrored(true);
        return drawable;
    }
}
