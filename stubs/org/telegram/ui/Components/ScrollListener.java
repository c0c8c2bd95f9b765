// Stand-in for the host app's ScrollListener: only the members this project calls.
package org.telegram.ui.Components;

public interface ScrollListener {
    default boolean isEnabled() {
        return false;
    }

    default boolean isItemEnabled(int position) {
        return false;
    }
}
