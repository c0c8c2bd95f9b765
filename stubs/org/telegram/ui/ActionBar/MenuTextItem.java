// Stand-in for the host app's MenuTextItem: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.TextView;

public class MenuTextItem extends TextView {
    public MenuTextItem(Context context) {
        super(context);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
