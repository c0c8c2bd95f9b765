// Stand-in for the host app's ValueChangeListener: only the members this project calls.
package org.telegram.ui.Components;

public interface ValueChangeListener {
    default void onValuesChanged(String value, String extra) {
    }

    default void onValueChanged(boolean fromUser, float value) {
    }
}
