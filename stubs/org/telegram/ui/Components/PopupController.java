// Stand-in for the host app's PopupController: only the members this project calls.
package org.telegram.ui.Components;

public class PopupController {
    public boolean hidden;

    public void hide() {
        hidden = true;
    }
}
