// Stand-in for the host app's AnimatedContainer: only the members this project calls.
package org.telegram.ui.Components;

public class AnimatedContainer {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View fadingView;
}
