// Stand-in for the host app's TouchHandler: only the members this project calls.
package org.telegram.ui.Components;

import android.view.MotionEvent;
import android.view.View;

public class TouchHandler {
    public boolean handleTouch(View target, TouchState state, MotionEvent event) {
        return false;
    }
}
