// Stand-in for the host app's OverlayHost: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class OverlayHost {
    public View overlayView;
}
