// Stand-in for the host app's AuthRef: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class AuthRef extends ActionBarHost {
    public android.view.View animatedView;
    public android.animation.AnimatorSet visibilityAnimator;

    public AuthRef() {
    }

    public static org.telegram.ui.ActionBar.ActionBarTheme2 getThemeProvider(AuthRef auth) {
        return auth.getResourceProvider();
    }

    public static org.telegram.ui.ActionBar.ActionBarTheme2 getDialogThemeProvider(AuthRef auth) {
        return auth.getResourceProvider();
    }
}
