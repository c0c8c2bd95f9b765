// Stand-in for the host app's SwitchAnimationListener: only the members this project calls.
package app.ui.coverflow;

import android.animation.AnimatorListenerAdapter;

public class SwitchAnimationListener extends AnimatorListenerAdapter {
    public final GiftPreviewView view;

    public SwitchAnimationListener(GiftPreviewView view) {
        this.view = view;
    }
}
