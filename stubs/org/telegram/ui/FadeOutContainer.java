// Stand-in for the host app's FadeOutContainer: only the members this project calls.
package org.telegram.ui;

public class FadeOutContainer {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View fadingView;
}
