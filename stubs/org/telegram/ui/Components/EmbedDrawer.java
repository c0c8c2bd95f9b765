// Stand-in for the host app's EmbedDrawer: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedDrawer {
    public boolean attached;
    public boolean running;
    public EmbedAnimator animator = new EmbedAnimator();
    public org.telegram.utils.twidget.WidgetEntry entry;
    public org.telegram.utils.twidget.WidgetManager widgetManager;
    public android.view.View container;
    public float progress;

    public void reset(boolean a, boolean b, boolean c) {
    }

    public void applyProgress(float progress) {
        this.progress = progress;
    }

    public void scheduleFrame() {
    }

    public EmbedHost view;
    public EmbedHost host;
    public boolean messagesEnabled;
    public boolean shown;
    public boolean loaded;

    public boolean ready;
    public int touchFlags;
    public boolean pressed;
    public boolean dragging;
    public org.telegram.utils.twidget.WidgetHost widget;
    public boolean hasWidget;
    public long lastTouchTime;
    public boolean visible;
    public boolean active;
    public float density;

    public EmbedDrawer() {
    }

    /** The host is kept under both names its callers read. */
    public EmbedDrawer(EmbedHost host, float density) {
        this.view = host;
        this.host = host;
        this.density = density;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** Drops the widget it was drawing. */
    public void reset() {
        widget = null;
        hasWidget = false;
    }

    public boolean draw(android.graphics.Canvas canvas, int width) {
        return false;
    }

    public boolean onTouchEvent(android.view.MotionEvent event) {
        return false;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
