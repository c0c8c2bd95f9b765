// Stand-in for the host app's StickersActivity: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class StickersActivity extends org.telegram.ui.ActionBar.BaseFragment {
    public int type;
    public Object arg;

    public StickersActivity() {
    }

    public StickersActivity(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    public static void handleViewClick(StickersActivity activity, View view) {
    }
}
