// Stand-in for the host app's TitleTextView2: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

public class TitleTextView2 extends TextView {
    public TitleTextView2(Context context) {
        super(context);
    }
}
