// Stand-in for the host app's VoipNotificationView: only the members this project calls.
package org.telegram.ui.Components.voip;

public class VoipNotificationView {
    public static void dismiss() {
    }
}
