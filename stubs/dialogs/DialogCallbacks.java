// Stand-in for the host app's DialogCallbacks: only the members this project calls.
package dialogs;

import android.content.DialogInterface;

public class DialogCallbacks implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
