// Stand-in for the host app's df0 (the phone number page): only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;

public class df0 extends LinearLayout {
    public ef0 h0;

    public df0(Context context) {
        super(context);
    }
}
