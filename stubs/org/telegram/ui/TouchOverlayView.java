// Stand-in for the host app's TouchOverlayView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class TouchOverlayView extends View {
    public boolean blocksTouches;

    public TouchOverlayView(Context context) {
        super(context);
    }
}
