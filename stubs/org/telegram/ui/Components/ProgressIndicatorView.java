// Stand-in for the host app's ProgressIndicatorView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class ProgressIndicatorView extends View {
    public float progress;

    public ProgressIndicatorView(Context context) {
        super(context);
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
