/*
 * Draws a white icon that can be struck through by a diagonal slash, in one of two looks fixed by
 * the constructor used: mode 0 is a rounded ring around a play triangle, and mode 1 is a rounded
 * card punched with a grid of holes. Both constructors build the paints and the path, and draw()
 * then reads the mode and the public playing flag each frame. In mode 0 the slash grows over time,
 * driven by the animator's factor. In mode 1 it appears at once whenever playing is true.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.DrawMath;
import util.FileNameBuilder;

public final class PlayPauseDrawable extends Drawable {

    public final Paint circlePaint;
    public final Paint arrowPaint;
    public final Paint clearPaint;

    public final Path arrowPath;
    /**
     * 0 for the no-argument constructor and 1 for the colour-scheme constructor; every override
     * switches on it, with default covering mode 1.
     */
    public final int mode;
    /**
     * Holds a ValueProgressAnimator in mode 0 but a float[8] corner-radii buffer in mode 1, so
     * each cast to one of these types is valid only in its own mode.
     */
    public final Object progressAnimator;

    /**
     * Read on every draw; in mode 0 the animator is moved toward it, so toggling it and
     * invalidating starts the slash animation.
     */
    public boolean playing;

    public PlayPauseDrawable(widgets.ColorScheme colorScheme, boolean playing) {
        mode = 1;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPath = new Path();
        progressAnimator = new float[8];
        this.playing = playing;
        circlePaint.setColor(Color.WHITE);

        // Sizes in dp: the outer card is 13.33 by 18.67 with 3dp corners, and the hole grid fills
        // a 10 by 15.33 area centred in it.
        final float totalWidth = AndroidUtilities.dpf(13.333333f);
        final float totalHeight = AndroidUtilities.dpf(18.666666f);
        final float radius = AndroidUtilities.dpf(3);
        final float squareSize = AndroidUtilities.dpf(10);
        final float squareHeightRaw = AndroidUtilities.dpf(15.333333f);
        final float outerRadius = AndroidUtilities.dpf(1);
        final float spacing = AndroidUtilities.dpf(1.33f);

        // With EVEN_ODD filling, each cell rectangle added inside the card overlaps it once more
        // and is left unfilled, so the cells show as holes.
        arrowPath.setFillType(Path.FillType.EVEN_ODD);
        AndroidUtilities.rectTmp.set(-totalWidth / 2, -totalHeight / 2, totalWidth / 2, totalHeight / 2);
        arrowPath.addRoundRect(AndroidUtilities.rectTmp, radius, radius, Path.Direction.CW);

        final ArrayList<widgets.ColorSegment> colors = colorScheme.segments;
        final int rows = colorScheme.rowCount;
        for (widgets.ColorSegment segment : colors) {
            final int row = segment.row;
            final int col = segment.column;

            final int cols = colorScheme.columnCounts[row];

            // Cell size is the area minus the gaps between cells, split evenly; for example 2
            // columns give (10 - 1.33) / 2 = 4.335dp, and 3 rows give (15.333 - 2 * 1.33) / 3 ≈
            // 4.22dp.
            float squareWidth = (squareSize - spacing * Math.max(0, cols - 1)) / cols;
            float squareHeight = (squareHeightRaw - spacing * Math.max(0, rows - 1)) / rows;

            // The left edge steps one cell plus one gap per column, so column 1 of 2 starts at -5
            // + 4.335 + 1.33 = 0.665dp.
            AndroidUtilities.rectTmp.set(-squareSize / 2 + squareWidth * col + spacing * col, -squareHeightRaw / 2 + squareHeight * row + spacing * row, FileNameBuilder.offset(squareWidth, col + 1, -squareSize / 2, spacing * col), FileNameBuilder.offset(squareHeight, row + 1, -squareHeightRaw / 2, spacing * row));
            // Only the corners touching the grid's outer corners get the 1dp radius; inner corners
            // stay square so the holes meet the grid edge cleanly.
            float outerRadiusTopLeft = 0, outerRadiusTopRight = 0, outerRadiusBottomLeft = 0, outerRadiusBottomRight = 0;

            if (col == 0 && row == 0) {
                outerRadiusTopLeft = outerRadius;
            }

            if (col == cols - 1 && row == 0) {
                outerRadiusTopRight = outerRadius;
            }

            if (col == cols - 1 && row == rows - 1) {
                outerRadiusBottomRight = outerRadius;
            }

            if (col == 0 && row == rows - 1) {
                outerRadiusBottomLeft = outerRadius;
            }
            // The eight entries are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, the order Path.addRoundRect expects; all eight are rewritten for every
            // segment, so no corner carries over from the previous cell.
            float[] radii = (float[]) progressAnimator;
            radii[0] = radii[1] = outerRadiusTopLeft;
            radii[2] = radii[3] = outerRadiusTopRight;
            radii[4] = radii[5] = outerRadiusBottomRight;
            radii[6] = radii[7] = outerRadiusBottomLeft;
            arrowPath.addRoundRect(AndroidUtilities.rectTmp, (float[]) progressAnimator, Path.Direction.CW);
        }

        // This paint erases: in draw it cuts a 3.33dp gap along the slash, and the thinner 1.33dp
        // white round-capped line drawn with clearPaint then sits inside that gap.
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(AndroidUtilities.dp(3.33f));
        arrowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeWidth(AndroidUtilities.dp(1.33f));
        clearPaint.setColor(Color.WHITE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public PlayPauseDrawable() {
        mode = 0;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPath = new Path();
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Mode 0 builds a ring outline paint, a filled arrow with 2dp rounded corners, and an
        // erasing stroke for the gap around the slash.
        progressAnimator = new ValueProgressAnimator(new ComponentRunnable(this, 28), 320L, Interpolators.smooth, 0);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);

        arrowPaint.setPathEffect(new CornerPathEffect(AndroidUtilities.dpf(2)));
        arrowPaint.setColor(Color.WHITE);

        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // A right-pointing triangle 7.5dp wide and 10.83dp tall, centred near the origin so draw
        // can place it with one translate.
        arrowPath.moveTo(-AndroidUtilities.dpf(3.75f), -AndroidUtilities.dpf(5.4166f));
        arrowPath.lineTo(AndroidUtilities.dpf(3.75f), 0);
        arrowPath.lineTo(-AndroidUtilities.dpf(3.75f), AndroidUtilities.dpf(5.4166f));
        arrowPath.close();
    }


    @Override
    public void draw(Canvas canvas) {
        switch (mode) {
            default: {
                boolean useCanvasAlpha = playing;
                // The erasing line needs its own layer: inside one it clears only the icon just
                // drawn, whereas on the plain canvas it would also wipe whatever the view drew
                // beneath.
                if (useCanvasAlpha) {
                    canvas.saveLayerAlpha(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, 255, Canvas.ALL_SAVE_FLAG);
                } else {
                    canvas.save();
                }
                // The path was built around the origin, so moving the origin to the bounds centre
                // centres the icon.
                canvas.translate(getBounds().centerX(), getBounds().centerY());
                canvas.drawPath(arrowPath, circlePaint);

                if (useCanvasAlpha) {
                    canvas.drawLine(-AndroidUtilities.dp(8.66f), -AndroidUtilities.dp(8.66f), AndroidUtilities.dp(8.66f), AndroidUtilities.dp(8.66f), arrowPaint);
                    canvas.drawLine(-AndroidUtilities.dp(8.66f), -AndroidUtilities.dp(8.66f), AndroidUtilities.dp(8.66f), AndroidUtilities.dp(8.66f), clearPaint);
                }

                canvas.restore();
                break;
            }
            case 0: {
                float strokeWidth = AndroidUtilities.dpf(1.66f);
                circlePaint.setStrokeWidth(strokeWidth);

                // The erasing stroke is twice the ring's 1.66dp width, leaving a clear band on
                // each side of the slash.
                float clearWidth = AndroidUtilities.dpf(1.66f * 2);
                clearPaint.setStrokeWidth(clearWidth);
                // The slash below is drawn only when this factor is above zero, and its length
                // scales with it.
                final float factor = ((ValueProgressAnimator) progressAnimator).animateTo(playing);

                float cx = getBounds().centerX();
                float cy = getBounds().centerY();
                // The ring is 21.33dp across; with the 1.66dp stroke it spans about 22.98dp,
                // inside the 24dp intrinsic size.
                float w = AndroidUtilities.dpf(10.66f);
                final RectF rect = AndroidUtilities.rectTmp;
                rect.set(cx - w, cy - w, cx + w, cy + w);
                float radius = AndroidUtilities.dpf(8.33f);
                canvas.drawRoundRect(rect, radius, radius, circlePaint);
                // A layer is opened only while the slash shows; the restore at the end of this
                // case closes whichever of the two was opened, and the inner save/restore only
                // undoes the arrow's translate.
                if (factor > 0f) {
                    canvas.saveLayerAlpha(rect, 255, Canvas.ALL_SAVE_FLAG);
                } else {
                    canvas.save();
                }

                canvas.save();
                canvas.translate(cx + AndroidUtilities.dpf(1), cy - AndroidUtilities.dpf(0.5f));
                canvas.drawPath(arrowPath, arrowPaint);
                canvas.restore();

                if (factor > 0f) {
                    // While playing the slash starts at the top-left corner, and while stopped it
                    // starts at the bottom-right; each is drawn twice, first erasing a wide band
                    // through the arrow and then as a thin ring-coloured line.
                    if (playing) {
                        canvas.drawLine(cx - AndroidUtilities.dpf(8.33f), cy - AndroidUtilities.dpf(8.33f), DrawMath.scaledOffset(16.66f, factor, cx - AndroidUtilities.dpf(8.33f)), DrawMath.scaledOffset(16.66f, factor, cy - AndroidUtilities.dpf(8.33f)), clearPaint);
                        canvas.drawLine(cx - AndroidUtilities.dpf(8.33f), cy - AndroidUtilities.dpf(8.33f), DrawMath.scaledOffset(16.66f, factor, cx - AndroidUtilities.dpf(8.33f)), DrawMath.scaledOffset(16.66f, factor, cy - AndroidUtilities.dpf(8.33f)), circlePaint);
                    } else {
                        // The end moves back by factor times 16.66dp; at factor 0.5 it ends at
                        // (cx, cy), half the diagonal, and at factor 1 it reaches the top-left
                        // corner.
                        canvas.drawLine(cx + AndroidUtilities.dpf(8.33f), cy + AndroidUtilities.dpf(8.33f), cx + AndroidUtilities.dpf(8.33f) - factor * AndroidUtilities.dpf(16.66f), cy + AndroidUtilities.dpf(8.33f) - factor * AndroidUtilities.dpf(16.66f), clearPaint);
                        canvas.drawLine(cx + AndroidUtilities.dpf(8.33f), cy + AndroidUtilities.dpf(8.33f), cx + AndroidUtilities.dpf(8.33f) - factor * AndroidUtilities.dpf(16.66f), cy + AndroidUtilities.dpf(8.33f) - factor * AndroidUtilities.dpf(16.66f), circlePaint);
                    }
                }
                canvas.restore();
                break;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // In mode 0 the erasing paint is left out because CLEAR clears its pixels whatever its
        // alpha is.
        switch (mode) {
            default:
                circlePaint.setAlpha(alpha);
            break;
            case 0:
                circlePaint.setAlpha(alpha);
                arrowPaint.setAlpha(alpha);
            break;
        }
    }

    @Override
    public int getOpacity() {
        switch (mode) {
            default:
            case 0:
                return PixelFormat.TRANSPARENT;
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        switch (mode) {
            default:
                circlePaint.setColorFilter(colorFilter);
            break;
            case 0:
                arrowPaint.setColorFilter(colorFilter);
                circlePaint.setColorFilter(colorFilter);
            break;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // 32dp fits the 13.33 by 18.67dp card in mode 1; 24dp fits the ring in mode 0.
        switch (mode) {
            default:
                return AndroidUtilities.dp(32);
            case 0:
                return AndroidUtilities.dp(24);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        switch (mode) {
            default:
                return AndroidUtilities.dp(32);
            case 0:
                return AndroidUtilities.dp(24);
        }
    }
}
