// Stand-in for the host app's ShowAnimatorListener: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.AnimatorListenerAdapter;

public class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatedPanelView panel;
    public final int kind;

    public ShowAnimatorListener(AnimatedPanelView panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }
}
