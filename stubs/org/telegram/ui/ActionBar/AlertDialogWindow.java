// Stand-in for the host app's AlertDialogWindow: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;

public class AlertDialogWindow extends AlertDialog {
    public View customView;
    public boolean shown;

    public AlertDialogWindow(int type, Context context, ActionBarTheme2 resourcesProvider) {
        super(type, context, resourcesProvider);
    }

    public void show() {
        shown = true;
    }
}
