// Stand-in for the host app's AlertDialog$Builder: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog$Builder {
    public final AlertDialogWindow dialog;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertDialog$Builder(Context context) {
        this(0, context, null);
    }

    public AlertDialog$Builder(int type, Context context, ActionBarTheme2 resourcesProvider) {
        this.dialog = new AlertDialogWindow(type, context, resourcesProvider);
    }

    public AlertDialog$Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialog$Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog$Builder setView(android.view.View view) {
        dialog.customView = view;
        return this;
    }
}
