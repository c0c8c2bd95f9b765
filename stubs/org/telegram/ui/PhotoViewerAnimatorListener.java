// Stand-in for the host app's PhotoViewerAnimatorListener: only the members this project calls.
package org.telegram.ui;

import android.animation.ValueAnimator;

public class PhotoViewerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PhotoViewer viewer;
    public final int kind;

    public PhotoViewerAnimatorListener(PhotoViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
