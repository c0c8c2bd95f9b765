// Stand-in for the host app's ValueProgressAnimator: only the members this project calls.
package org.telegram.ui.Components;

public class ValueProgressAnimator {
    /** No animation in the stand-in: the value given is the value shown. */
    public float getAnimatedValue(boolean animated, float value) {
        return value;
    }
}
