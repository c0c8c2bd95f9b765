// Stand-in for the host app's Interpolators: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class Interpolators {
    public static final TimeInterpolator smooth = new DecelerateInterpolator();
}
