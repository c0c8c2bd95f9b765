/*
 * Backs a render task with a RenderNode. Content is recorded into the node's display list and
 * replayed onto hardware-accelerated canvases.
 */
package org.telegram.utils.twidget;

import android.graphics.Canvas;
import android.graphics.RenderNode;

public final class RenderNodeLayer extends WidgetRenderTask {
    public final RenderNode renderNode;

    public RenderNodeLayer(String name, int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        renderNode = new RenderNode(name);
        // The node is placed at the full bounds, but the recording canvas is sized to width and
        // height only.
        renderNode.setPosition(left, top, right, bottom);
    }

    @Override
    public Canvas beginRecording() {
        // Bounds of 10,20,110,70, for example, give a 100x50 recording canvas.
        return renderNode.beginRecording(right - left, bottom - top);
    }

    @Override
    public boolean canDraw(Canvas canvas) {
        // A RenderNode can only be drawn on a hardware-accelerated canvas.
        return canvas.isHardwareAccelerated();
    }

    @Override
    public void discard() {
        renderNode.discardDisplayList();
    }

    @Override
    public void draw(Canvas canvas, float f) {
        // Nothing is drawn before a recording finishes or after discard.
        if (!renderNode.hasDisplayList()) {
            return;
        }
        // Alpha is stored on the node, so it stays in effect for later draws until changed again.
        renderNode.setAlpha(f);
        canvas.drawRenderNode(renderNode);
    }

    @Override
    public void endRecording() {
        renderNode.endRecording();
    }

    @Override
    public boolean hasContent() {
        return renderNode.hasDisplayList();
    }

    @Override
    public void enableCompositingLayer() {
        // A null paint asks for an offscreen layer with default compositing.
        renderNode.setUseCompositingLayer(true, null);
    }
}
