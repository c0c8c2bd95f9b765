/*
 * Holds one rendered frame: a main surface and its touch-input layers, with scale, sort order,
 * priority and opacity and clip flags. isReady reports whether every recorded part has content.
 */
package org.telegram.utils.twidget;

public final class LayerSnapshot {
    public final WidgetListener metrics;
    public final boolean opaque;
    public final boolean clipped;
    public final WidgetRenderTask surface;
    public final WidgetTouchInput[] layers;
    public final double scale;
    /**
     * WidgetActionTask compares this with the session's initialWidth and drops the frame if they
     * differ by more than 1.
     */
    public final int sortOrder;
    public final int priority;

    public LayerSnapshot(WidgetRenderTask surface, WidgetTouchInput[] layers, double scale, int sortOrder, int priority, float f, float f1, int i, int i1, int i2, WidgetListener metrics, boolean opaque, boolean clipped) {
        this.metrics = metrics;
        this.opaque = opaque;
        this.clipped = clipped;
        this.surface = surface;
        this.layers = layers;
        this.scale = scale;
        this.sortOrder = sortOrder;
        this.priority = priority;
    }

    /**
     * Returns false if the surface or any layer lacks content. With an empty layers array, only
     * the surface is checked.
     */
    public final boolean isReady() {
        if (!surface.hasContent()) {
            return false;
        }
        for (WidgetTouchInput touchLayer : layers) {
            if (!touchLayer.layer.hasContent()) {
                return false;
            }
        }
        return true;
    }
}
