// Stand-in for the host app's TimeSelectActivity: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class TimeSelectActivity extends ActionBarHost {
    public long selectedTime;
    public boolean timeSelected;

    public void updateRows() {
    }

    public static void applyTime(TimeSelectActivity activity, long time) {
        activity.selectedTime = time;
    }
}
