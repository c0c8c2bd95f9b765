/*
 * Redraws an AnimatedView on every animator frame; both branches invalidate the view, so the mode
 * given to the constructor does not change what happens.
 */
package org.telegram.ui;

import android.animation.ValueAnimator;

import widgets.AnimatedView;

public final class ViewRedrawListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final AnimatedView view;


    public ViewRedrawListener(AnimatedView view, int type) {
        this.mode = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Every mode value, including 0, leads to the same invalidate call.
        switch (this.mode) {
            case 0:
                this.view.invalidate();
                return;
            default:
                this.view.invalidate();
                return;
        }
    }
}
