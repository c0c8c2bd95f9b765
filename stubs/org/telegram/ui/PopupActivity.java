// Stand-in for the host app's PopupActivity: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopupActivity extends FrameLayout {
    public PopupWindow popupWindow;

    public PopupActivity(Context context) {
        super(context);
    }
}
