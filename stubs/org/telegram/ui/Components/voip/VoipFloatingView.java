// Stand-in for the host app's VoipFloatingView: only the members this project calls.
package org.telegram.ui.Components.voip;

public class VoipFloatingView {
    public static void hide() {
    }
}
