// Stand-in for the host app's ActionPanel: only the members this project calls.
package org.telegram.ui.Components;

public class ActionPanel {
    public boolean dismissed;

    public void dismiss(boolean animated) {
        dismissed = true;
    }
}
