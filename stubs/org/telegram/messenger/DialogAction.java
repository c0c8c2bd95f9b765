// Stand-in for the host app's DialogAction: only the members this project calls.
package org.telegram.messenger;

import android.content.DialogInterface;

public class DialogAction implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
