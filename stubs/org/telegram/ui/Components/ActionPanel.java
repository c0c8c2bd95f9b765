// Stand-in for the host app's ActionPanel: only the members this project calls.
package org.telegram.ui.Components;

public class ActionPanel {
    public boolean dismissed;

    public void dismiss(boolean animated) {
        dismissed = true;
    }

    public final ActionButton actionButton = new ActionButton();
    public popups.ActionPopup popup;

    /** The panel's main button. */
    public static class ActionButton {
        public boolean loading;

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
