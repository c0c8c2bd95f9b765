// Stand-in for the host app's AnimatedPanelView: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AnimatedPanelView extends FrameLayout {
    public View contentView;
    public View replacementView;
    public View overlayView;
    public float panelOffset;
    public ValueAnimator panelAnimator;
    public boolean closing;
    public View resultsView;
    public View searchField;

    public AnimatedPanelView(Context context) {
        super(context);
    }
}
