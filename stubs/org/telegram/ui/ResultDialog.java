// Stand-in for the host app's ResultDialog: only the members this project calls.
package org.telegram.ui;

public class ResultDialog {
    public void handleResult() {
    }
}
