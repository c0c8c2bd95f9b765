// Stand-in for the host app's ButtonCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

public class ButtonCell extends FrameLayout {
    public int fixedSize;
    public CharSequence text;

    public ButtonCell(Context context) {
        super(context);
    }

    public int getFixedSize() {
        return fixedSize;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}
