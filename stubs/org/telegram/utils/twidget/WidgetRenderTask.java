// Stand-in for the host app's WidgetRenderTask: only the members this project calls.
package org.telegram.utils.twidget;

import android.graphics.Canvas;

public class WidgetRenderTask {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WidgetRenderTask(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Canvas beginRecording() {
        return null;
    }

    public boolean canDraw(Canvas canvas) {
        return false;
    }

    public void discard() {
    }

    public void draw(Canvas canvas, float alpha) {
    }

    public void endRecording() {
    }

    public boolean hasContent() {
        return false;
    }

    public void enableCompositingLayer() {
    }

    public void release() {
    }
}
