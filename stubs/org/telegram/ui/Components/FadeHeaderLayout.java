// Stand-in for the host app's FadeHeaderLayout: only the members this project calls.
package org.telegram.ui.Components;

public class FadeHeaderLayout {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View fadingView;
}
