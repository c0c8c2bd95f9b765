// Stand-in for the host app's AnimatedProgressView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class AnimatedProgressView extends View {
    public float enterProgress;
    public float exitProgress;
    public float expandProgress;
    public float fadeProgress;

    public AnimatedProgressView(Context context) {
        super(context);
    }
}
