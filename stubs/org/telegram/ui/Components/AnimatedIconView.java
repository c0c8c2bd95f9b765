// Stand-in for the host app's AnimatedIconView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ImageView;

public class AnimatedIconView extends ImageView {
    public AnimatedIconDrawable animation;
    public Runnable onAnimationEndListener;

    public AnimatedIconView(Context context) {
        super(context);
    }

    public void setAnimation(AnimatedIconDrawable animation) {
        this.animation = animation;
    }

    public void setOnAnimationEndListener(Runnable listener) {
        this.onAnimationEndListener = listener;
    }

    public void playAnimation() {
        if (animation != null) {
            animation.start();
        }
    }
}
