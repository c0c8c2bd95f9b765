// Stand-in for the host app's AnimatedSwitchView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;

public class AnimatedSwitchView extends android.widget.FrameLayout {
    public AnimatedSwitchView(Context context) {
        super(context);
    }
    public float progress;
}
