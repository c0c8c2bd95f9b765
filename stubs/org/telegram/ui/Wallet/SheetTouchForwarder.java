// Stand-in for the host app's SheetTouchForwarder: only the members this project calls.
package org.telegram.ui.Wallet;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SheetTouchForwarder {
    public final ReleaseRunnable releaseRunnable = new ReleaseRunnable();
    public View target;
    public boolean active;
    public boolean flingPending;
    /** The actions of the events forwarded, in order. */
    public final ArrayList<Integer> forwardedActions = new ArrayList<>();

    /** The stand-in does not fling. */
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }

    public void forward(MotionEvent event) {
        forwardedActions.add(event.getActionMasked());
    }
}
