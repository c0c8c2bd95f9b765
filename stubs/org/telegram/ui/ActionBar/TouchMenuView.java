// Stand-in for the host app's TouchMenuView: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.FrameLayout;

public class TouchMenuView extends FrameLayout {
    public Runnable pendingPress;
    public boolean longPressed;

    public TouchMenuView(Context context) {
        super(context);
    }

    public void handleLongPress(Object first, Object second) {
    }
}
