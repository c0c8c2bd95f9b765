// Stand-in for the host app's ValueProgressAnimator: only the members this project calls.
package org.telegram.ui.Components;

public class ValueProgressAnimator {
    /** No animation in the stand-in: the value given is the value shown. */
    public float getAnimatedValue(boolean animated, float value) {
        return value;
    }

    public Runnable onUpdate;
    public long duration;
    public android.animation.TimeInterpolator interpolator;
    public float value;

    public ValueProgressAnimator() {
    }

    public ValueProgressAnimator(Runnable onUpdate, long duration, android.animation.TimeInterpolator interpolator, float initialValue) {
        this.onUpdate = onUpdate;
        this.duration = duration;
        this.interpolator = interpolator;
        this.value = initialValue;
    }

    /** No animation in the stand-in: jumps to 1 for true and 0 for false and returns it. */
    public float animateTo(boolean on) {
        value = on ? 1f : 0f;
        return value;
    }
}
