/*
 * Animator update listener that passes each animated float to one of two targets, chosen by type.
 * Type 0 casts the target to AnimationIndicator, sets its progress, and sends the same value to
 * its listener as a page position. Any other type casts the target to ProgressBarController and
 * sets its progress view. The target object must match the type, or the cast throws.
 */
package org.telegram.ui.Components;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ProgressAnimatorListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (type) {
            case 0:
                AnimationIndicator indicator = (AnimationIndicator) target;
                float f = (Float) valueAnimator.getAnimatedValue();
                indicator.setAnimationIdicatorProgress(f);
                IndicatorProgressListener listener = indicator.indicatorListener;
                // With no listener set, only the indicator's own progress is updated.
                if (listener != null) {
                    ((ListenerAdapter) listener).setPagePosition(f);
                    return;
                }
                return;
            default:
                ProgressBarController controller = (ProgressBarController) target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ProgressIndicatorView progressView = controller.progressView;
                // A controller without a progress view ignores the update.
                if (progressView != null) {
                    progressView.setProgress(floatValue);
                    return;
                }
                return;
        }
    }
}
