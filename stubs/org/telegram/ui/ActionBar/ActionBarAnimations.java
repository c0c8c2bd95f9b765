// Stand-in for the host app's ActionBarAnimations: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ActionBarAnimations {
    public static final TimeInterpolator interpolator = new DecelerateInterpolator();
}
