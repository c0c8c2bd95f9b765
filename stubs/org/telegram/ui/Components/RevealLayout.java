// Stand-in for the host app's RevealLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

public class RevealLayout extends android.widget.FrameLayout {
    public RevealLayout(Context context) {
        super(context);
    }
    public android.animation.Animator shownAnimator;
    public float shownProgress;
    public float shown;

    public void setShown(float shown) {
        this.shown = shown;
    }

    public void updateState(boolean animated) {
    }
}
