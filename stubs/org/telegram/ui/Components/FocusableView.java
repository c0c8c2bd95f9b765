// Stand-in for the host app's FocusableView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class FocusableView extends View {
    public FocusableView(Context context) {
        super(context);
    }
}
