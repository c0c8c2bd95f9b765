// Stand-in for the host app's GroupCallOverlayView: only the members this project calls.
package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;

public class GroupCallOverlayView extends View {
    public GroupCallOverlayView(Context context) {
        super(context);
    }

    public void update() {
    }

    public void release() {
    }
}
