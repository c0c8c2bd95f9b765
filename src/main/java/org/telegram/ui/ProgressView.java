/*
 * Draws a horizontal progress bar with rounded corners: a track filling the whole view, then a
 * fill whose width follows the animated progress. updateColors takes both colours from the theme
 * accent, with the track at 0.2 alpha, then redraws. fillPaint, trackPaint and progressModel are
 * not created here, so they must be assigned before the view draws or its colours are updated.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemedColorsView;
import org.telegram.ui.Components.ValueProgressAnimator;

public final class ProgressView extends View implements ThemedColorsView {

    public Paint fillPaint;
    public Paint trackPaint;
    /**
     * The target fraction, expected between 0 and 1; progressModel animates the drawn value toward
     * it.
     */
    public float progress;
    public ValueProgressAnimator progressModel;


    public ProgressView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = AndroidUtilities.dp(3f);
        float left = 0f;
        float top = 0f;
        float right = getMeasuredWidth();
        float bottom = getMeasuredHeight();
        RectF rectF = AndroidUtilities.rectTmp;
        rectF.set(left, top, right, bottom);
        // The track is drawn first so the fill paints over it, both with a dp(3) corner radius.
        canvas.drawRoundRect(rectF, radius, radius, trackPaint);

        float progress = progressModel.getAnimatedValue(false, this.progress);
        // For example, a 300px view at an animated progress of 0.4 draws a fill 120px wide from
        // the left edge.
        float fillWidth = getMeasuredWidth() * progress;
        float fillLeft = 0f;
        float fillTop = 0f;
        float fillRight = fillWidth;
        float fillBottom = getMeasuredHeight();
        rectF.set(fillLeft, fillTop, fillRight, fillBottom);
        canvas.drawRoundRect(rectF, radius, radius, fillPaint);
    }

    @Override
    public final void addColorKeys(HashSet set) {
    }

    @Override
    public final void updateColors() {
        // Any exception while reading or applying theme colours is logged instead of thrown.
        try {
            Paint fillPaint = this.fillPaint;
            int colorKey = Theme.keyAccent;
            fillPaint.setColor(Theme.getThemeColor(null, colorKey, false));
            Paint trackPaint = this.trackPaint;
            int trackColor = Theme.applyAlpha(0.2f, Theme.getThemeColor(null, colorKey, false));
            trackPaint.setColor(trackColor);
            this.invalidate();
        } catch (Exception e) {
            FileLog.error(e);
        }
    }
}
