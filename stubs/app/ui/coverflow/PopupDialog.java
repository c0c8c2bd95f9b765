// Stand-in for the host app's PopupDialog: only the members this project calls.
package app.ui.coverflow;

public class PopupDialog {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
