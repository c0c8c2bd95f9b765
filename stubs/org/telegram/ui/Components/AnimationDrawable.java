// Stand-in for the host app's AnimationDrawable: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class AnimationDrawable {
    public boolean stroke;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long disappearStart = -1L;
    public long disappearEnd = -1L;
    public float radiusDp;
    public float[] radii;
    public final RectF rect = new RectF();
    public int[] colors;
    public int alpha = 255;

    public void setRadiusDp(float radius) {
        this.radiusDp = radius;
    }

    public boolean isDisappearing() {
        return disappearStart >= 0 && disappearEnd < 0;
    }

    public boolean isDisappeared() {
        return disappearEnd >= 0;
    }

    public void disappear() {
        disappearStart = System.currentTimeMillis();
    }

    public void setRadii(float[] radii) {
        this.radii = radii;
    }

    public void setRect(RectF rect) {
        this.rect.set(rect);
    }

    public void setColors(int c1, int c2, int c3, int c4) {
        this.colors = new int[]{c1, c2, c3, c4};
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void draw(Canvas canvas) {
    }
}
