// Stand-in for the host app's DispatchUpdateListener: only the members this project calls.
package app.ui.coverflow;

import android.animation.ValueAnimator;

public class DispatchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GiftPreviewView view;
    public final int kind;

    public DispatchUpdateListener(GiftPreviewView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
