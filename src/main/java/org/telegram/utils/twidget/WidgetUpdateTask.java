/*
 * The sandbox is created with a width, theme and safe area captured earlier. Any of these that
 * changed in the meantime is pushed to it, then visibility is set and a frame is requested.
 */
package org.telegram.utils.twidget;

import java.nio.charset.StandardCharsets;

/**
 * Attaches a newly created native sandbox to its session and applies settings that changed while it
 * was created; destroys the sandbox if the session is already gone.
 */
public final class WidgetUpdateTask implements Runnable {
    public final WidgetSandboxSession widget;
    public final long handle;
    public final int width;
    public final String theme;
    public final String safeArea;

    public WidgetUpdateTask(WidgetSandboxSession widgetController, long handle, int width, String theme, String safeArea) {
        this.widget = widgetController;
        this.handle = handle;
        this.width = width;
        this.theme = theme;
        this.safeArea = safeArea;
    }

    @Override
    public final void run() {
        WidgetSandboxSession widget = this.widget;
        long handle = this.handle;
        int width = this.width;
        String theme = this.theme;
        String safeArea = this.safeArea;
        if (widget.destroyed) {
            // The handle was never stored on the session, so it is destroyed here on the shared
            // executor.
            WidgetSandbox.executor.execute(new DestroySandboxTask(handle));
            return;
        }
        // Stored first, so the native calls below and later ticks use the live handle.
        widget.nativeHandle = handle;
        int initialWidth = widget.initialWidth;
        if (initialWidth != width && initialWidth > 0) {
            // Sent in density-independent units: 1080 px at density 2.75 is about 392.7. Skipped
            // when initialWidth is 0 or negative.
            WidgetSandboxNative.width(handle, initialWidth / widget.density);
        }
        if (!widget.themeName.equals(theme)) {
            WidgetSandboxNative.theme(handle, widget.themeName.getBytes(StandardCharsets.UTF_8));
        }
        // A null safeAreaJson sends nothing.
        if (widget.safeAreaJson != null && !widget.safeAreaJson.equals(safeArea)) {
            WidgetSandboxNative.safeArea(handle, widget.safeAreaJson.getBytes(StandardCharsets.UTF_8));
        }
        widget.pendingRestart = true;
        // Visibility is always sent, because it is not among the compared creation values.
        WidgetSandboxNative.visible(handle, widget.visible);
        widget.requestFrame();
    }
}
