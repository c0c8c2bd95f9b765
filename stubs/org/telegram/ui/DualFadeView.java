// Stand-in for the host app's DualFadeView: only the members this project calls.
package org.telegram.ui;

public class DualFadeView {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View firstView;
    public android.view.View secondView;
}
