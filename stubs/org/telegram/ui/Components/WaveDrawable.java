// Stand-in for the host app's WaveDrawable: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;

public class WaveDrawable {
    public float amplitude;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(float cx, float cy, Canvas canvas, Paint paint) {
    }
}
