// Stand-in for the host app's ShowAnimatorUpdateListener: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.ValueAnimator;

public class ShowAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedPanelView panel;
    public final int kind;

    public ShowAnimatorUpdateListener(AnimatedPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
