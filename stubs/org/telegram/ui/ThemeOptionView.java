// Stand-in for the host app's ThemeOptionView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class ThemeOptionView extends View {
    public ThemeOptionView(Context context) {
        super(context);
    }
}
