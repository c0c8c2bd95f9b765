// Stand-in for the host app's DrawingView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class DrawingView extends View {
    public DrawingView(Context context) {
        super(context);
    }
}
