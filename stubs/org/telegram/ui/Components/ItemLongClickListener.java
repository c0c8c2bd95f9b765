// Stand-in for the host app's ItemLongClickListener: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public interface ItemLongClickListener {
    default boolean onItemLongClick(float x, float y, int position, View view) {
        return false;
    }

    default void onLongClickRelease() {
    }

    default void onMove(float dy) {
    }
}
