// Stand-in for the host app's DeferredInvalidateView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class DeferredInvalidateView extends View {
    public boolean invalidatePending;

    public DeferredInvalidateView(Context context) {
        super(context);
    }
}
