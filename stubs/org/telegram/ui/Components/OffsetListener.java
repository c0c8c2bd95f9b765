// Stand-in for the host app's OffsetListener: only the members this project calls.
package org.telegram.ui.Components;

public interface OffsetListener {
    default void onOffsetChanged(int x, int y) {
    }
}
