// Stand-in for the host app's PlainCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class PlainCell extends View {
    public PlainCell(Context context) {
        super(context);
    }
}
