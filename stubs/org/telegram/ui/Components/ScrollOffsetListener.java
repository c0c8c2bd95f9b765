// Stand-in for the host app's ScrollOffsetListener: only the members this project calls.
package org.telegram.ui.Components;

public interface ScrollOffsetListener {
    void onOffsetChanged(float offset, int position);
}
