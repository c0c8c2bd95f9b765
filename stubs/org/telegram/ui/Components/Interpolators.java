// Stand-in for the host app's Interpolators: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class Interpolators {
    public static final TimeInterpolator easeOut = new DecelerateInterpolator();

    public static final TimeInterpolator fadeInterpolator = new DecelerateInterpolator();

    public static final TimeInterpolator smooth = new DecelerateInterpolator();

    public static final TimeInterpolator DEFAULT = new DecelerateInterpolator();

    public static final TimeInterpolator circleInterpolator = new DecelerateInterpolator();

    public static final TimeInterpolator iconInterpolator = new DecelerateInterpolator();

    public static final TimeInterpolator waveInterpolator = new DecelerateInterpolator();
}
