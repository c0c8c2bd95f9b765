// Stand-in for the host app's PhotoViewer: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

public class PhotoViewer {
    public Activity parentActivity;
}
