// Stand-in for the host app's AttachHeaderLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AttachHeaderLayout extends FrameLayout {
    public TextView titleView;

    public AttachHeaderLayout(Context context) {
        super(context);
    }
}
