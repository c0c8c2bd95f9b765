// Stand-in for the host app's ExternalActionActivity: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

import java.util.ArrayList;

public class ExternalActionActivity extends Activity {
    public static final ArrayList fragmentStack = new ArrayList();
}
