// Stand-in for the host app's ProgressDialogObserver: only the members this project calls.
package org.telegram.messenger;

import org.telegram.ui.ActionBar.AlertDialog;

public class ProgressDialogObserver {
    public final Object owner;
    public final AlertDialog dialog;
    public final int kind;

    public ProgressDialogObserver(Object owner, AlertDialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }
}
