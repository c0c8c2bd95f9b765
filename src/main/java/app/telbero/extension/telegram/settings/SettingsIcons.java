package app.telbero.extension.telegram.settings;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

/**
 * The settings screen's icons, carried in the code as base64 PNGs so no resource is needed.
 */
final class SettingsIcons {

    private SettingsIcons() {
    }

    /**
     * A new drawable of the PNG in {@code base64}, tinted {@code tint} and mirrored in
     * right-to-left layouts.
     */
    static Drawable icon(Context context, String base64, int tint) {
        byte[] png = Base64.decode(base64, Base64.DEFAULT);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(),
                BitmapFactory.decodeByteArray(png, 0, png.length));
        drawable.setTint(tint);
        drawable.setAutoMirrored(true);
        return drawable;
    }
}
