// Stand-in for the host app's DialogListCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class DialogListCell extends View {
    public boolean opensPreview;
    public long dialogId;

    public DialogListCell(Context context) {
        super(context);
    }

    public long getDialogId() {
        return dialogId;
    }
}
