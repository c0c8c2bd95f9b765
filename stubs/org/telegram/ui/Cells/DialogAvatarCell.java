// Stand-in for the host app's DialogAvatarCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

public class DialogAvatarCell extends FrameLayout {
    public final int type;
    public final Object resourcesProvider;
    public long currentDialog;
    public boolean checked;

    public DialogAvatarCell(int type, Context context, Object resourcesProvider) {
        super(context);
        this.type = type;
        this.resourcesProvider = resourcesProvider;
    }

    public void setDialog(long dialogId, boolean checked, CharSequence name) {
        this.currentDialog = dialogId;
        this.checked = checked;
    }

    public long getCurrentDialog() {
        return currentDialog;
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
