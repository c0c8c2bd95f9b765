// Stand-in for the host app's UpdateListener: only the members this project calls.
package org.telegram.messenger;

public interface UpdateListener {
    default void onPropertyChanged(int property, int value) {
    }
}
