// Stand-in for the host app's ShowHideUpdateListener: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.ValueAnimator;

public class ShowHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final int kind;

    public ShowHideUpdateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
