// Stand-in for the host app's DrawableUtils: only the members this project calls.
package org.telegram.ui.Cells;

import android.graphics.drawable.Drawable;

public class DrawableUtils {
    /** Puts the drawable at its intrinsic size with its top-left corner at (left, top). */
    public static void place(Drawable drawable, int left, float top) {
        drawable.setBounds(left, (int) top, left + drawable.getIntrinsicWidth(), (int) top + drawable.getIntrinsicHeight());
    }
}
