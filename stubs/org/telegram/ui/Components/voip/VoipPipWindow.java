// Stand-in for the host app's VoipPipWindow: only the members this project calls.
package org.telegram.ui.Components.voip;

public class VoipPipWindow {
    public static void dismissWindow() {
    }

    public int layoutUpdates;

    public void updateLayout() {
        layoutUpdates++;
    }
}
