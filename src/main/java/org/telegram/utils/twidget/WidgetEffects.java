/*
 * Builds Android RenderEffect chains from JSON filter lists and applies them in two ways.
 * drawBackdrop re-records a drawing record into a RenderNode covering a rect, filters it and draws
 * it clipped into the current canvas. beginFilter and endFilter bracket a filtered group:
 * beginFilter opens a device-pixel recording whose node carries the effect, and the caller draws
 * into the returned canvas. endFilter must then be called on the same group with the same density,
 * to close the recording and draw the node. Both paths build their effect with createEffect, which
 * chains the filters in list order.
 */
package org.telegram.utils.twidget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import compat.RenderNodeOutline;
import render.DrawState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.TileModeCompat;
import org.telegram.ui.FilterBlend;

public abstract class WidgetEffects {
        /**
         * Draws nothing when "fl" is missing, when no listed filter yields an effect, when the
         * current matrix cannot be inverted, or when the "r" rect is empty.
         */
        public static void drawBackdrop(WidgetPainter painter,
                                     DrawState current,
                                     JSONArray record,
                                     int depth,
                                     JSONObject draw,
                                     BitmapSource bitmapSource,
                                     float devicePixelRatio) {
                JSONArray filtersJson = draw.optJSONArray("fl");
                RenderEffect backdropFilter = filtersJson == null
                        ? null
                        : createEffect(filtersJson, devicePixelRatio, Shader.TileMode.CLAMP);
                Matrix inverseMatrix = new Matrix();
                // The inverse is concatenated onto the recording canvas below, so the record's
                // coordinates map back into the local space of the bounds. A singular matrix, such
                // as one with zero scale, has no inverse, so the method returns.
                boolean invertible = backdropFilter != null && ((Matrix) current.matrix).invert(inverseMatrix);
                if (backdropFilter == null || !invertible) {
                        return;
                }
                RectF bounds = WidgetPainter.readRect(draw, "r", new RectF());
                // Returns before any RenderNode is allocated.
                if (bounds.isEmpty()) {
                        return;
                }
                RenderNode backdrop = new RenderNode("widget-backdrop");
                // The bounds are widened outward to whole device pixels so fractional edges are
                // covered. Example: left 10.3 and right 50.2 at density 2 give 20 and 101, an
                // 81-pixel node.
                int left = (int) Math.floor(bounds.left * devicePixelRatio);
                int top = (int) Math.floor(bounds.top * devicePixelRatio);
                int right = (int) Math.ceil(bounds.right * devicePixelRatio);
                int bottom = (int) Math.ceil(bounds.bottom * devicePixelRatio);
                backdrop.setPosition(left, top, right, bottom);
                Canvas backdropCanvas = backdrop.beginRecording();
                // Moves the canvas origin to the node's top-left, so content at (left, top) lands
                // at node pixel (0, 0). Then it scales to device pixels.
                backdropCanvas.translate(-left, -top);
                backdropCanvas.scale(devicePixelRatio, devicePixelRatio);
                backdropCanvas.concat(inverseMatrix);
                painter.drawRecord(
                        backdropCanvas,
                        record,
                        depth,
                        bitmapSource,
                        devicePixelRatio,
                        false);
                backdrop.endRecording();
                // The filter is attached to the finished recording and is applied to the whole
                // node when it is drawn.
                backdrop.setRenderEffect(backdropFilter);
                Canvas targetCanvas = (Canvas) current.canvas;
                targetCanvas.save();
                Path clipPath = painter.clipPath;
                // Fills the painter's shared clipPath object from the same "r" entry, overwriting
                // whatever path it held before.
                painter.readPath(draw, "r", clipPath);
                targetCanvas.clipPath(clipPath);
                // Clears the pixels inside the clip, so the filtered backdrop replaces the
                // existing content instead of compositing over it.
                targetCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                float inverseScale = 1.0F / devicePixelRatio;
                // The node is in device pixels, so scaling by 1/density brings it back to canvas
                // units; restore then drops this scale and the clip.
                targetCanvas.scale(inverseScale, inverseScale);
                targetCanvas.drawRenderNode(backdrop);
                targetCanvas.restore();
        }

        /**
         * Returns null, and leaves group.renderTarget untouched, when the filter list produces no
         * effect. The recording stays open until endFilter is called.
         */
        public static Canvas beginFilter(TextOwner group, RectF bounds, JSONArray filtersJson, float devicePixelRatio) {
                RenderEffect renderEffect = createEffect(filtersJson, devicePixelRatio, TileModeCompat.edgeTileMode());
                if (renderEffect == null) {
                        return null;
                }
                RenderNode renderNode = new RenderNode("widget-filter");
                // Adds one device pixel of margin on each side beyond the floored and ceiled
                // bounds. Example: left 4.6 at density 2 gives 9.2, floored to 9, minus 1 = 8.
                group.offsetX = (int) Math.floor(bounds.left * devicePixelRatio) - 1;
                group.offsetY = (int) Math.floor(bounds.top * devicePixelRatio) - 1;
                int right = (int) Math.ceil(bounds.right * devicePixelRatio) + 1;
                int bottom = (int) Math.ceil(bounds.bottom * devicePixelRatio) + 1;
                renderNode.setPosition(group.offsetX, group.offsetY, right, bottom);
                renderNode.setRenderEffect(renderEffect);
                // Kept on the group so endFilter can find the node and end its recording.
                group.renderTarget = renderNode;
                Canvas groupCanvas = renderNode.beginRecording();
                groupCanvas.translate(-group.offsetX, -group.offsetY);
                groupCanvas.scale(devicePixelRatio, devicePixelRatio);
                return groupCanvas;
        }

        /**
         * Each entry is an array with the filter type at index 0 and its main value at index 1.
         * Non-array entries and unknown types are skipped. Each effect takes the previous one as
         * its input, so list order is application order. Returns null for an empty list or when no
         * entry yields an effect.
         */
        public static RenderEffect createEffect(JSONArray filters,
                                             float devicePixelRatio,
                                             Shader.TileMode tileMode) {
                RenderEffect effect = null;
                for (int i = 0; i < filters.length(); i++) {
                        JSONArray filter = filters.optJSONArray(i);
                        if (filter == null) {
                                continue;
                        }
                        float value = (float) filter.optDouble(1);
                        switch (filter.optInt(0)) {
                                case 0 -> {
                                        // The value is scaled to device pixels, then converted to
                                        // the radius given to the blur. Example: 4 at density 2
                                        // gives 8, and (8 - 0.5) / 0.57735 ≈ 12.99. Scaled values
                                        // of 0.5 or less leave the chain unchanged.
                                        float scaledRadius = value * devicePixelRatio;
                                        float radius = scaledRadius > 0.5F
                                                ? (scaledRadius - 0.5F) / 0.57735F
                                                : 0.0F;
                                        if (radius <= 0.0F) {
                                                break;
                                        }
                                        effect = effect == null
                                                ? RenderEffect.createBlurEffect(radius, radius, tileMode)
                                                : RenderEffect.createBlurEffect(radius, radius, effect, tileMode);
                                }
                                case 1 -> {
                                        ColorMatrix matrix = new ColorMatrix();
                                        // Multiplies R, G and B by the value and leaves alpha
                                        // alone; 0.5 halves each colour channel.
                                        matrix.setScale(value, value, value, 1.0F);
                                        effect = effect == null
                                                ? RenderEffect.createColorFilterEffect(new ColorMatrixColorFilter(matrix))
                                                : RenderEffect.createColorFilterEffect(
                                                new ColorMatrixColorFilter(matrix),
                                                effect);
                                }
                                case 9 -> {
                                        // With no earlier effect, a zero offset stands in for the
                                        // unfiltered source. This gives the tint and the blend the
                                        // same input as the chain so far.
                                        RenderEffect backdrop = effect == null
                                                ? RenderEffect.createOffsetEffect(0.0F, 0.0F)
                                                : effect;
                                        // The colour is read from index 4 as a long and cast to an
                                        // ARGB int. SRC_IN paints that colour wherever the input
                                        // has alpha, keeping the input's shape.
                                        RenderEffect tint = RenderEffect.createColorFilterEffect(
                                                new PorterDuffColorFilter(
                                                        (int) filter.optLong(4),
                                                        PorterDuff.Mode.SRC_IN),
                                                backdrop);
                                        // Shifts the tinted copy by the index 2 and index 3
                                        // values, each scaled to device pixels.
                                        RenderEffect translation = RenderEffect.createOffsetEffect(
                                                (float) filter.optDouble(2) * devicePixelRatio,
                                                (float) filter.optDouble(3) * devicePixelRatio,
                                                tint);
                                        // The blur uses half the value. Example: 4 at density 2
                                        // gives 4, and (4 - 0.5) / 0.57735 ≈ 6.06.
                                        float scaledRadius = value / 2.0F * devicePixelRatio;
                                        float radius = scaledRadius > 0.5F
                                                ? (scaledRadius - 0.5F) / 0.57735F
                                                : 0.0F;
                                        if (radius > 0.0F) {
                                                translation = RenderEffect.createBlurEffect(
                                                        radius,
                                                        radius,
                                                        translation,
                                                        TileModeCompat.edgeTileMode());
                                        }
                                        // Combines the shifted copy with the unshifted chain using
                                        // FilterBlend.blendMode(). This result becomes the input
                                        // for the next filter.
                                        effect = RenderEffect.createBlendModeEffect(
                                                translation,
                                                backdrop,
                                                FilterBlend.blendMode());
                                }
                        }
                }
                return effect;
        }

        /**
         * Requires a prior successful beginFilter on this group and a layerCanvas set by the
         * caller. The density must match the one used at begin, or the node is drawn at the wrong
         * size.
         */
        public static void endFilter(TextOwner group, float devicePixelRatio) {
                RenderNode renderNode = RenderNodeOutline.toRenderNode(group.renderTarget);
                renderNode.endRecording();
                // The save and restore confine the 1/density scale to this draw.
                group.layerCanvas.save();
                float inverseScale = 1.0F / devicePixelRatio;
                group.layerCanvas.scale(inverseScale, inverseScale);
                group.layerCanvas.drawRenderNode(renderNode);
                group.layerCanvas.restore();
        }
}
