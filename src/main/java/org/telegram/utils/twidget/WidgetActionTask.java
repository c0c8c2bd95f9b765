/*
 * Shares the session's atomic flags with FrameTickCallback and moves pendingFrame and viewportJson
 * from the session lock to the host. Action 0 throttles gesture ticks to the refresh rate. Action
 * 1 publishes a frame and viewport state. Action 2 requests a frame. Any other action marks
 * scrolling and then requests a frame.
 */
package org.telegram.utils.twidget;

import android.text.TextUtils;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.Components.EmbedDrawer;
import org.telegram.ui.Components.EmbedHost;

/** Follow-up work for a widget session, selected by action. */
public final class WidgetActionTask implements Runnable {
    public final WidgetSandboxSession widget;
    public final int action;

    public WidgetActionTask(WidgetSandboxSession widget, int i) {
        this.action = i;
        this.widget = widget;
    }

    @Override
    public final void run() {
        WidgetSandboxSession widgetController;
        switch (action) {
            case 0:
                widgetController = this.widget;
                long handle = widgetController.nativeHandle;
                long now = System.nanoTime();
                // Frame interval in nanoseconds, with the refresh rate floored at 30 Hz. 60 Hz
                // gives 16,666,666; 120 Hz gives 8,333,333; 20 Hz counts as 30 Hz and gives
                // 33,333,333.
                long interval = (long) (1_000_000_000.0 / Math.max(30f, AndroidUtilities.screenRefreshRate));
                // The gesture is ticked now only if the session is live and visible, a gesture is
                // pending, 90% of an interval has passed since the last gesture tick (15,000,000
                // ns at 60 Hz), and paused can be claimed. Otherwise the work falls to the next
                // frame. compareAndSet comes last, so paused is claimed only when every other test
                // passed.
                if (widgetController.destroyed
                        || handle == 0
                        || !widgetController.visible
                        || !widgetController.hasGesture.get()
                        || now - widgetController.frameCount < (interval * 9) / 10
                        || !widgetController.paused.compareAndSet(false, true)) {
                    widgetController.requestFrame();
                } else {
                    // Consumes the gesture and stamps the time, so the next check measures from
                    // this tick.
                    widgetController.hasGesture.set(false);
                    widgetController.frameCount = now;
                    WidgetSandboxNative.tick(handle, (now - widgetController.createdNanos) / 1E06F, true, false, false);
                }
                break;
            case 1:
                LayerSnapshot frame;
                JSONObject viewportJson;
                widgetController = this.widget;
                // Both pending values are taken and cleared under the lock, so each is delivered
                // once. frameQueued is reset in the same step.
                synchronized (widgetController.lock) {
                    frame = widgetController.pendingFrame;
                    widgetController.pendingFrame = null;
                    viewportJson = widgetController.viewportJson;
                    widgetController.viewportJson = null;
                    widgetController.frameQueued = false;
                }
                // A destroyed session still discards the frame's display list before returning.
                if (widgetController.destroyed) {
                    if (frame != null) {
                        frame.surface.discard();
                    }
                    return;
                }
                // Frames for a stale width are dropped. With a width of 400, a frame at 402 is
                // discarded and one at 401 is kept. A width of 0 skips this check.
                if (frame != null && widgetController.initialWidth != 0 && Math.abs(frame.sortOrder - widgetController.initialWidth) > 1) {
                    frame.surface.discard();
                    widgetController.hasPendingLoad = false;
                    frame = null;
                }
                if (frame != null) {
                    // The frame is kept for the host to draw, and the host is notified.
                    widgetController.frameInFlight = frame;
                    widgetController.hasPendingLoad = false;
                    WidgetHost widgetHostView = widgetController.initCallback;
                    if (widgetHostView != null) {
                        widgetHostView.onFrameReady(widgetController);
                    }
                }
                if (viewportJson != null) {
                    WidgetHost widgetHostView = widgetController.initCallback;
                    if (widgetHostView != null) {
                        if (widgetHostView.engine != null) {
                            // A non-empty dead string marks the widget entry as stopped and saves
                            // it. The counter comparison counts at most one stop for each value of
                            // the host's frameCounter.
                            String optString = viewportJson.optString("dead");
                            if (!TextUtils.isEmpty(optString)) {
                                WidgetEntry entry = WidgetUtils.findEntry(widgetHostView);
                                if (entry != null && entry.stoppedCounter != widgetHostView.frameCounter) {
                                    entry.stoppedCounter = widgetHostView.frameCounter;
                                    entry.stopCount++;
                                    entry.stopped = true;
                                    FileLog.log("widget " + widgetHostView.widgetId + " stopped (" + entry.stopCount + "): " + optString);
                                    WidgetUtils.putEntry(entry);
                                    WidgetUtils.saveEntries();
                                }
                            }
                        }
                        // If the widget is not loaded, or the host lacks a frame or session, the
                        // host syncs. When syncFrame returns true, the embed host rechecks its
                        // height and redraws. Otherwise the host is told that its own session's
                        // frame is ready.
                        if (!viewportJson.optBoolean("loaded") || widgetHostView.lastFrame == null || widgetHostView.session == null) {
                            if (widgetHostView.syncFrame()) {
                                EmbedDrawer embedDrawer = widgetHostView.viewHolder;
                                if (embedDrawer != null) {
                                    EmbedHost embedHost = embedDrawer.host;
                                    embedHost.checkHeight();
                                    embedHost.onFrameAvailable();
                                }
                            }
                            break;
                        } else {
                            widgetHostView.onFrameReady(widgetHostView.session);
                        }
                    }
                }
                break;
            case 2:
                widgetController = this.widget;
                widgetController.requestFrame();
                break;
            default:
                widgetController = this.widget;
                // The next FrameTickCallback consumes this flag and marks that tick as animating.
                widgetController.hasScrolling.set(true);
                widgetController.requestFrame();
                break;
        }
    }
}
