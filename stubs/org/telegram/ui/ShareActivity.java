// Stand-in for the host app's ShareActivity: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;
import android.app.Dialog;

public class ShareActivity extends Activity {
    public static int shareCount;
    public Dialog visibleDialog;
}
