// Stand-in for the host app's JGMSheet: only the members this project calls.
package org.telegram.ui;

public class JGMSheet {
    public android.animation.AnimatorSet visibilityAnimator;
    public android.view.View contentView;
    public android.view.View shadowView;
}
