// Stand-in for the host app's PendingAlertDialog: only the members this project calls.
package org.telegram.ui;

public class PendingAlertDialog {
    public static PendingAlertDialog pending;

    public boolean shown;

    public void show() {
        shown = true;
    }
}
