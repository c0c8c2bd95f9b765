// Stand-in for the host app's CoverFlowDelegate: only the members this project calls.
package org.telegram.ui.Components;

public interface CoverFlowDelegate {
    void onVisibilityChanged(boolean visible);

    float getCornerRadius();

    int getCurrentIndex();
}
