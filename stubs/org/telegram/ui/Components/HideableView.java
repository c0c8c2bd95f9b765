// Stand-in for the host app's HideableView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class HideableView extends View {
    public HideableView(Context context) {
        super(context);
    }
}
