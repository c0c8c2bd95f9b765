// Stand-in for the host app's VoipPermissionView: only the members this project calls.
package org.telegram.ui.Components.voip;

public class VoipPermissionView {
    public static void hideView() {
    }
}
