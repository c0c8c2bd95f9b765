// Stand-in for the host app's StatusPanel: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class StatusPanel {
    public View statusView;
}
