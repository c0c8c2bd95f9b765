// Stand-in for the host app's SetsListView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SetsListView extends FrameLayout {
    public SetsListView(Context context) {
        super(context);
    }

    public void scrollToChild(View child) {
    }
}
