// Stand-in for the host app's TitleProvider: only the members this project calls.
package org.telegram.ui.Components;

public interface TitleProvider {
    default boolean isEditable(long id) {
        return false;
    }

    default boolean allowsEmpty(long id) {
        return false;
    }

    default void onTextSubmit() {
    }

    default String getTitle(long id) {
        return null;
    }
}
