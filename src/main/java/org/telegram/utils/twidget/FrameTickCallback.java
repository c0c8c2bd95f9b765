/*
 * Consumes the session's one-shot atomic flags on each frame and turns them into tick arguments.
 * Setting paused marks a tick as in flight, and no further tick is sent while it stays true.
 */
package org.telegram.utils.twidget;

import android.view.Choreographer;

/**
 * Choreographer frame callback that ticks the native sandbox unless a tick is still in flight,
 * passing along the pending gesture, animation and redraw flags.
 */
public final class FrameTickCallback implements Choreographer.FrameCallback {
    public final WidgetSandboxSession widget;

    public FrameTickCallback(WidgetSandboxSession widget) {
        this.widget = widget;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        WidgetSandboxSession widgetController = widget;
        // This is cleared before any early return, so the session is never left marked as having a
        // frame scheduled.
        widgetController.frameScheduled = false;
        long handle = widgetController.nativeHandle;
        if (widgetController.destroyed || handle == 0) {
            return;
        }
        // If paused is already true, the previous tick has not been released and this frame sends
        // nothing.
        if (!widgetController.paused.compareAndSet(false, true)) {
            return;
        }
        // The non-short-circuit | always consumes the scroll flag, even while an animation runs.
        // When the session is hidden, neither flag is read and the scroll flag stays set.
        boolean animating = widgetController.visible
                && widgetController.hasScrolling.getAndSet(false) | widgetController.hasAnimation.get();
        boolean gesture = widgetController.visible && widgetController.hasGesture.getAndSet(false);
        if (gesture) {
            // frameCount holds the last gesture tick time in nanoseconds. WidgetActionTask
            // throttles against it.
            widgetController.frameCount = frameTimeNanos;
        }
        // Time is passed as milliseconds since creation, so 2,500,000,000 ns elapsed becomes
        // 2500.0.
        WidgetSandboxNative.tick(handle, (frameTimeNanos - widgetController.createdNanos) / 1E06F, gesture, animating,
                widgetController.needsDraw.getAndSet(false));
    }
}
