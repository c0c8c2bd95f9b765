// Stand-in for the host app's OverlaySheet: only the members this project calls.
package org.telegram.ui;

public class OverlaySheet {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
