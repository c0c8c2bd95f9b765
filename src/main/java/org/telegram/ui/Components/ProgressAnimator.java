/*
 * Drives a 0-to-1 show/hide progress value with a ValueAnimator, invalidating a target view and
 * running an optional callback on each change. animateTo starts a new animation only when the
 * requested state differs, and each new run starts from the current progress. Showing uses a short
 * ease-out, while hiding uses an overshoot curve with an optional start delay.
 */
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.callbacks.ShowHideListener;

public class ProgressAnimator {

    public float progress;
    public boolean shown;
    public final float hideDurationFactor, showDurationFactor;
    public final float overshootTension;
    public final float scale;
    public long hideDelay = 0;
    public View targetView;
    public ValueAnimator animator;
    public Runnable endAction;

    /**
     * Every constructor sets scale to 1f, so the helper's result comes back unscaled.
     */
    public final float computeScaledProgress (float change) {
        return com.google.android.recaptcha.internal.a_2.y(1.0f, progress, change, 1f - change) * scale;
    }

    public void notifyChanged () {
        if (targetView != null) {
            targetView.invalidate();
        }
        if (this.endAction != null) {
            this.endAction.run();
        }
    }

    /**
     * Calling again with the current state does nothing, so repeated calls will not restart a
     * running animation.
     */
    public final void animateTo(boolean shown) {
        if (this.shown != shown) {
            this.shown = shown;
            ValueAnimator current = animator;
            // Cancelling runs the old animator's end listeners, so the field is cleared first and
            // they see no current animator.
            animator = null;
            if (current != null)
                current.cancel();
            // Starting from the current progress lets a reversal mid-way continue smoothly rather
            // than jump to 0 or 1.
            animator = ValueAnimator.ofFloat(progress, shown ? 1f : 0f);
            animator.addUpdateListener(new ShowHideUpdateListener(this, 7));
            animator.addListener(new ShowHideListener(19, this, shown));
            if (this.shown) {
                animator.setInterpolator(Interpolators.easeOut);
                // The float-to-long cast truncates; with the ViewHolder constructor the show lasts
                // 60 * 1.5 = 90ms and the hide lasts 350ms.
                animator.setDuration((long) (60f * showDurationFactor));
                animator.setStartDelay(0);
            } else {
                animator.setInterpolator(new OvershootInterpolator(overshootTension));
                animator.setDuration((long) (350f * hideDurationFactor));
                animator.setStartDelay(hideDelay);
            }
            animator.start();
        }
    }

    public ProgressAnimator(View targetView) {
        // Defaults to duration factor 1 for both directions (60ms show, 350ms hide) and overshoot
        // tension 5.
        this(targetView, 1f, 5f);
    }

    public ProgressAnimator(View targetView, float durationFactor, float overshootTension) {
        this.scale = 1.0f;
        this.targetView = targetView;
        this.hideDurationFactor = durationFactor;
        this.showDurationFactor = durationFactor;
        this.overshootTension = overshootTension;
    }

    public ProgressAnimator(widgets.ViewHolder viewHolder) {
        this.scale = 1.0f;
        this.targetView = viewHolder;
        this.showDurationFactor = 1.5f;
        this.hideDurationFactor = 1.0f;
        this.overshootTension = 2f;
    }

}
