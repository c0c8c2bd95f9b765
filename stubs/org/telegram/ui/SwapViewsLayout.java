// Stand-in for the host app's SwapViewsLayout: only the members this project calls.
package org.telegram.ui;

public class SwapViewsLayout {
    public android.animation.AnimatorSet swapAnimator;
    public android.view.View firstView;
    public android.view.View secondView;
}
