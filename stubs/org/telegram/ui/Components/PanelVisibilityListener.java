// Stand-in for the host app's PanelVisibilityListener: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.messenger.ChatObject;

public interface PanelVisibilityListener {
    void onPanelHidden(ChatObject chat);

    void onPanelShown(ChatObject chat);

    float getPadding();

    void setEnabledState(boolean enabled);

    int getColumnCount();
}
