// Stand-in for the host app's org.telegram.ui.DialogClickListener: only the members this project calls.
package org.telegram.ui;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
