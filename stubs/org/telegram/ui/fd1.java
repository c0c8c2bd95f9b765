// Stand-in for the host app's fd1 (the layout holding the current fragment): only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.j2_2;

public class fd1 extends FrameLayout {
    /** The fragment shown. */
    public j2_2 b0;

    public fd1(Context context) {
        super(context);
    }

    /** Whether the fragment lets this swipe go; the stand-in answers the type's default. */
    public boolean g(MotionEvent event) {
        return false;
    }
}
