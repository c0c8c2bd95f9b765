// Stand-in for the host app's gr: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.TimeInterpolator;

public class gr {
    public static TimeInterpolator h;
}
