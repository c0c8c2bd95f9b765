/*
 * Draws up to three tilted cover cards and paints glow spots whose strength is also blended into
 * color arrays the caller passes in. Each slot (left, center, right) has an item, a progress
 * value, a highlight flag and a style. dispatchDraw passes the item fields to drawItem in that
 * order. applyGradient is called separately with a SpotStyle. Both map an offset to the signed
 * distance (offset - 0.5) / 1.5, so 0.5 is the middle and 1.5 of offset is one step sideways.
 */
package app.ui.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import drawing.EdgeFade;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.h1_2;

public final class CoverFlowView extends View {
    /**
     * In this class, scrollOffset, lastOffset and targetOffset are only written, all to zero by
     * reset.
     */
    public float scrollOffset;
    public float lastOffset;
    public final Camera camera = new Camera();
    public final EdgeFade edgeFader = new EdgeFade(26);
    public final RectF clipRect = new RectF();
    public CoverItem leftItem;
    public CoverItem centerItem;
    public CoverItem rightItem;
    /**
     * Passed to drawItem as its offset. Values above 0.5 move a card left and values below 0.5
     * move it right, because centerX subtracts a multiple of the distance.
     */
    public float leftProgress;
    public float centerProgress;
    public float rightProgress;
    /**
     * When set, drawItem raises an offset below 0.5 to 0.5, so a highlighted card never sits right
     * of the middle.
     */
    public boolean leftHighlighted;
    public boolean centerHighlighted;
    public boolean rightHighlighted;
    public SpotStyle leftStyle;
    public SpotStyle centerStyle;
    public SpotStyle rightStyle;
    public float targetOffset;

    public CoverFlowView(Context context) {
        super(context);
    }

    // Draws the style's glow at the item's position and blends it into the given color arrays.
    public final void applyGradient(Canvas canvas, SpotStyle style, float offset, float spotWidth, float gradientHeight, int[] primaryColors, int[] secondaryColors, int[] accentColors) {
        // A null style or paint returns before anything is drawn, and the three arrays are left
        // untouched.
        if (style == null) {
            return;
        }

        Matrix matrix = style.matrix;
        Paint paint = style.paint;
        if (paint == null) {
            return;
        }

        // Offset 0.5 gives 0, offset 2 gives 1 and offset -1 gives -1. spotAlpha starts as 1 minus
        // the size of this distance, so 1 in the middle and 0 one step away, before Utilities.l is
        // applied.
        float centeredDistance = (offset - 0.5f) / 1.5f;
        float spotAlpha = Utilities.l(1f - Math.abs(centeredDistance));
        float gradientHalf = Math.max(0.8f * spotWidth, AndroidUtilities.L(180f));
        float gradientCenter = h1_2.w(centeredDistance, gradientHalf, 1.8f, spotWidth / 2f);
        float edgeLimit = Math.min(AndroidUtilities.L(176f), gradientHeight) / 2f;
        float gradientLeft = gradientCenter - gradientHalf;
        float gradientRight = gradientCenter + gradientHalf;
        float clipTop = 0f;
        float clipBottom = gradientHeight;

        // The separate layer makes the edge fades below act only on the glow just drawn into it,
        // before that glow is composited.
        canvas.saveLayerAlpha(gradientLeft, clipTop, gradientRight, clipBottom, 255, Canvas.ALL_SAVE_FLAG);
        // The shader matrix is rebuilt from identity on each call. This moves its origin to
        // gradientCenter and to half the smaller of AndroidUtilities.L(176f) and gradientHeight.
        matrix.reset();
        matrix.postTranslate(gradientCenter, edgeLimit);
        style.shader.setLocalMatrix(matrix);
        paint.setAlpha((int) (spotAlpha * 255));
        canvas.drawRect(gradientLeft, clipTop, gradientRight, clipBottom, paint);
        canvas.save();
        RectF clip = clipRect;
        float edgeStopHalf = AndroidUtilities.L(90f);
        clip.set(gradientLeft, clipTop, gradientLeft + edgeStopHalf, clipBottom);
        edgeFader.draw(canvas, clip, 0, 1f);
        clip.set(gradientRight - edgeStopHalf, clipTop, gradientRight, clipBottom);
        edgeFader.draw(canvas, clip, 2, 1f);
        // The first restore pops the plain save. The second pops the layer and composites the
        // faded glow onto the canvas.
        canvas.restore();
        canvas.restore();

        // Sample points are spread evenly from 0 to getWidth(). With width 1000 and five colors
        // they fall at 0, 250, 500, 750 and 1000.
        for (int i = 0; i < primaryColors.length; i++) {
            float x = (float) getWidth() / (primaryColors.length - 1) * i;
            float progress = 0f;
            // Points outside the glow keep weight 0. Inside, the weight is the smaller of a ramp
            // up from gradientLeft and a ramp down past gradientCenter. Example with gradientLeft
            // 100 and gradientHalf 200: the raw ratios are 0.5 and 1.5 at x 200, both 1 at x 300,
            // and 1.5 and 0.5 at x 400. Each ratio goes through Utilities.l before the smaller is
            // taken.
            if (!(x < gradientLeft || x > gradientRight)) {
                progress = Math.min(Utilities.l((x - gradientLeft) / gradientHalf), Utilities.l(1f - (x - (gradientRight - gradientHalf)) / gradientHalf));
            }
            // The caller's entry is overwritten in place. Loops that follow repeat this with the
            // secondary and accent colors, each spaced by its own array length.
            primaryColors[i] = Theme.w(primaryColors[i], Theme.r1(spotAlpha * progress, style.primaryColor));
        }

        for (int i = 0; i < secondaryColors.length; i++) {
            float x = (float) getWidth() / (secondaryColors.length - 1) * i;
            float progress = 0f;
            if (!(x < gradientLeft || x > gradientRight)) {
                progress = Math.min(Utilities.l((x - gradientLeft) / gradientHalf), Utilities.l(1f - (x - (gradientRight - gradientHalf)) / gradientHalf));
            }
            secondaryColors[i] = Theme.w(secondaryColors[i], Theme.r1(spotAlpha * progress, style.secondaryColor));
        }

        for (int i = 0; i < accentColors.length; i++) {
            float x = (float) getWidth() / (accentColors.length - 1) * i;
            float progress = 0f;
            if (!(x < gradientLeft || x > gradientRight)) {
                progress = Math.min(Utilities.l((x - gradientLeft) / gradientHalf), Utilities.l(1f - (x - (gradientRight - gradientHalf)) / gradientHalf));
            }
            accentColors[i] = Theme.w(accentColors[i], Theme.r1(spotAlpha * progress, style.accentColor));
        }
    }


    public final void drawItem(Canvas canvas, CoverItem item, float offset, boolean highlighted) {
        if (item == null) {
            return;
        }

        ImageReceiver receiver = item.imageReceiver;
        float effectiveOffset = highlighted ? Math.max(0.5f, offset) : offset;
        // The four fields and the alpha are captured so they can be passed back to y0 and setAlpha
        // after the draw.
        float previousLeft = receiver.L0;
        float previousTop = receiver.M0;
        float previousWidth = receiver.N0;
        float previousHeight = receiver.O0;
        float previousAlpha = receiver.getAlpha();
        // Offset 2 gives distance 1: the center sits AndroidUtilities.L(220f) left of the middle
        // and the card is rotated -30 degrees about Y. Offset -1 mirrors this to the right with
        // +30.
        float centeredDistance = (effectiveOffset - 0.5f) / 1.5f;
        float progress = Utilities.l(1f - Math.abs(centeredDistance));
        float centerX = getWidth() / 2f - AndroidUtilities.L(220f) * centeredDistance;
        float centerY = AndroidUtilities.L(80f);
        float scale = AndroidUtilities.T1(0.85f, 1f, progress);
        float cardSize = AndroidUtilities.L(160f);
        float size = cardSize * scale;

        // Camera rotations turn about the canvas origin, so translate, apply, translate back makes
        // the card turn about the pivot instead. camera.save/restore stops the rotation from
        // building up on the shared Camera across cards.
        canvas.save();
        // Tilt the card around a pivot that moves with its distance from the center
        canvas.translate(centerX + cardSize / 2f * centeredDistance, centerY);
        camera.save();
        camera.rotateY(-30f * centeredDistance);
        camera.applyToCanvas(canvas);
        camera.restore();
        canvas.translate(-(centerX + cardSize / 2f * centeredDistance), -centerY);
        receiver.y0(centerX - size / 2f, centerY - size / 2f, size, size);
        receiver.setAlpha(progress);
        receiver.h(canvas, null);
        receiver.y0(previousLeft, previousTop, previousWidth, previousHeight);
        receiver.setAlpha(previousAlpha);
        canvas.restore();
    }

    /**
     * changed is computed before clearing, so invalidate runs only if an item or style was set. If
     * only progress, highlight or offset values were non-zero, no redraw is requested.
     */
    public final void reset() {
        boolean changed = leftItem != null
                || centerItem != null
                || rightItem != null
                || leftStyle != null
                || centerStyle != null
                || rightStyle != null;
        leftItem = centerItem = rightItem = null;
        leftProgress = centerProgress = rightProgress = 0f;
        leftHighlighted = centerHighlighted = rightHighlighted = false;
        leftStyle = centerStyle = rightStyle = null;
        targetOffset = scrollOffset = lastOffset = 0f;
        if (changed) {
            invalidate();
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The right card is drawn last, so it covers the center card, and both cover the left card
        // where they overlap.
        drawItem(canvas, leftItem, leftProgress, leftHighlighted);
        drawItem(canvas, centerItem, centerProgress, centerHighlighted);
        drawItem(canvas, rightItem, rightProgress, rightHighlighted);
    }

}
