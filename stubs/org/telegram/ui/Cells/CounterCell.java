// Stand-in for the host app's CounterCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class CounterCell extends View {
    public CounterCell(Context context) {
        super(context);
    }
}
