// Stand-in for the host app's BaseTextCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseTextCell extends FrameLayout {
    public BaseTextCell(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
