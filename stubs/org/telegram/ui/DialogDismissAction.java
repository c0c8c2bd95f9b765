// Stand-in for the host app's DialogDismissAction: only the members this project calls.
package org.telegram.ui;

import android.content.DialogInterface;

public class DialogDismissAction implements DialogInterface.OnDismissListener {
    public final Object owner;
    public final Object dialog;
    public final boolean[] pressed;

    public DialogDismissAction(Object owner, Object dialog, boolean[] pressed) {
        this.owner = owner;
        this.dialog = dialog;
        this.pressed = pressed;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
