// Stand-in for the host app's DialogActionListener: only the members this project calls.
package org.telegram.ui;

import android.content.DialogInterface;

public class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public DialogActionListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
