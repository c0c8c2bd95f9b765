/*
 * Runs one of three deferred actions on an EmbedDrawer, chosen by type. Type 0 resets the drawer.
 * Type 1 advances one animation frame and schedules the next one. Any other type starts the
 * drawer's widget, but only if its entry is still the manager's active one. Every branch reads and
 * writes the drawer's own fields, so all shared state lives in the drawer.
 */
package org.telegram.ui.Components;

import android.os.SystemClock;

import org.telegram.utils.twidget.WidgetEntry;
import org.telegram.utils.twidget.WidgetManager;

public final class AnimationRunnable implements Runnable {
    public final int type;
    public final EmbedDrawer owner;

    public AnimationRunnable(EmbedDrawer embedDrawer, int type) {
        this.type = type;
        this.owner = embedDrawer;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.reset(false, false, false);
                return;
            case 1:
                EmbedDrawer embedDrawer = this.owner;
                // A frame runs only while the drawer is both attached and running. Otherwise
                // scheduleFrame is not called, and the chain of repeating frames stops here.
                if (embedDrawer.attached && embedDrawer.running) {
                    // Progress is taken from the animator at the current uptime clock value rather
                    // than from a counted step, so a late frame still lands on the right progress.
                    embedDrawer.applyProgress(embedDrawer.animator.progressAt(SystemClock.uptimeMillis()));
                    embedDrawer.scheduleFrame();
                    return;
                }
                return;
            default:
                EmbedDrawer embedDrawer2 = this.owner;
                // A drawer with no entry, or no widget manager, does nothing.
                if (embedDrawer2.entry != null) {
                    WidgetManager manager = embedDrawer2.widgetManager;
                    if (manager != null) {
                        WidgetEntry current = manager.getActiveEntry();
                        WidgetEntry entry = embedDrawer2.entry;
                        // The comparison is by identity. A task queued for an entry that has since
                        // been replaced leaves the widget unstarted.
                        if (current == entry) {
                            entry.widget.start();
                            embedDrawer2.container.invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
