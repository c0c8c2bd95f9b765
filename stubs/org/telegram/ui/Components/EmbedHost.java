// Stand-in for the host app's EmbedHost: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public interface EmbedHost {
    /** An interface holds no per-object state, so the overlay is read as none. */
    View overlayView = null;

    default void checkHeight() {
    }

    default void onFrameAvailable() {
    }

    default void onCursorChanged(String cursor) {
    }
}
