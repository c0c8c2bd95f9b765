// Stand-in for the host app's TouchHost: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class TouchHost {
    public View touchTarget;
}
