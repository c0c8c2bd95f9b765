// Stand-in for the host app's ActionModeView: only the members this project calls.
package org.telegram.ui;

public class ActionModeView {
    public boolean visible;

    public void update() {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
