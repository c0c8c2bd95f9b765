// Stand-in for the host app's ActionCallback: only the members this project calls.
package org.telegram.ui.ActionBar;

public interface ActionCallback {
    default void dismissPicker(ActionBarLayout layout, int which) {
    }

    default void onClick(ActionBarLayout layout, int which) {
    }

    default void release(ActionBarLayout layout, int which) {
    }

    default void onDeleteSelected(ActionBarLayout layout, int which) {
    }
}
