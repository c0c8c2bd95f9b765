// Stand-in for the host app's PopupHost: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopupHost extends FrameLayout {
    public PopupWindow popupWindow;

    public PopupHost(Context context) {
        super(context);
    }
}
