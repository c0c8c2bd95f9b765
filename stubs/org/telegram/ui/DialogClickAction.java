// Stand-in for the host app's DialogClickAction: only the members this project calls.
package org.telegram.ui;

import android.content.DialogInterface;

public class DialogClickAction implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public DialogClickAction(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
