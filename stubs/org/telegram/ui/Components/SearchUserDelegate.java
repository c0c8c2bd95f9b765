// Stand-in for the host app's SearchUserDelegate: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Paint;
import android.graphics.Path;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class SearchUserDelegate {
    public static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Path clipPath = new Path();
    public static final float[] radii = new float[8];

    public ActionBarTheme2 resourcesProvider;
}
