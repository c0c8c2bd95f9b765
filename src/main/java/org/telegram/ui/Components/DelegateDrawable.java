/*
 * Wraps a SourceDrawable, passing bounds and alpha on to it and relaying its invalidate and
 * schedule requests to this drawable's own host. Each draw then paints two RoundRectPainter passes
 * over it. The constructor registers this object as the delegate's callback.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import drawables.SourceDrawable;
import painters.RoundRectPainter;

public final class DelegateDrawable extends Drawable implements Drawable.Callback {
    public final SourceDrawable delegate;
    public final RectF bounds = new RectF();
    public int alpha = 255;

    public DelegateDrawable(SourceDrawable delegate) {
        this.delegate = delegate;
        delegate.setCallback(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // The delegate is painted first, so both passes land on top of it.
        delegate.draw(canvas);
        Rect bounds = getBounds();
        // Reuses the field's RectF instead of allocating one each frame.
        RectF rectF = this.bounds;
        rectF.set(bounds);
        // The radius is half the shorter side: 100x60 bounds give 30.
        float min = Math.min(rectF.width(), rectF.height());
        // Scales alpha from 0–255 to a fraction: 128 gives about 0.502.
        float f = this.alpha / 255.0f;
        RoundRectPainter.drawLayer(canvas, rectF, min / 2, f);
        RoundRectPainter.drawOverlay(min / 2, f, 0, canvas, rectF);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        delegate.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.getClass();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the alpha value.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Keeps the delegate sized to match this drawable.
        delegate.setBounds(bounds);
    }
}
