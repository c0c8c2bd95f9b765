// Stand-in for the host app's AlertDialog: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;

public class AlertDialog extends ActionBarLayout {
    public boolean canCancel = true;

    public AlertDialog(int type, Context context, ActionBarTheme2 resourcesProvider) {
        super(type, context, resourcesProvider);
    }
}
