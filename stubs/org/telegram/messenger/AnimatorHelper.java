// Stand-in for the host app's AnimatorHelper: only the members this project calls.
package org.telegram.messenger;

import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

public class AnimatorHelper {
    public static void start(ViewPropertyAnimator animator, TimeInterpolator interpolator, long duration) {
        animator.setInterpolator(interpolator).setDuration(duration).start();
    }
}
