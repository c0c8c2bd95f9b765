// Stand-in for the host app's SearchListener: only the members this project calls.
package org.telegram.ui.Components;

public interface SearchListener {
    default void onQueryChanged(String query) {
    }

    default void onHide() {
    }
}
