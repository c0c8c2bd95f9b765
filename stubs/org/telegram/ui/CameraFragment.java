// Stand-in for the host app's CameraFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class CameraFragment extends ActionBarHost {
    public final int type;
    public CameraPermissionListener delegate;

    public CameraFragment(int type) {
        this.type = type;
    }
}
