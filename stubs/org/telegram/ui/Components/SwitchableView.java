// Stand-in for the host app's SwitchableView: only the members this project calls.
package org.telegram.ui.Components;

public interface SwitchableView {
    void setActive(boolean active);
}
