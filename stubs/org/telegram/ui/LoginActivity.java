// Stand-in for the host app's LoginActivity: only the members this project calls.
package org.telegram.ui;

public class LoginActivity {
    public android.animation.Animator subtitleAnimator;
    public org.telegram.ui.ActionBar.ActionBar actionBar;
}
