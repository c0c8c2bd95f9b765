// Stand-in for the host app's CheckableCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class CheckableCell extends View {
    public boolean checked;

    public CheckableCell(Context context) {
        super(context);
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
    }
}
