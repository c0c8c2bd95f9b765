// Stand-in for the host app's ProfileOverlayView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;

public class ProfileOverlayView extends android.widget.FrameLayout {
    public ProfileOverlayView(Context context) {
        super(context);
    }
    public ProfileActivity profileActivity;
    public boolean showing;
}
