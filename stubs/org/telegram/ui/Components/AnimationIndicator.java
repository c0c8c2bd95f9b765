// Stand-in for the host app's AnimationIndicator: only the members this project calls.
package org.telegram.ui.Components;

public class AnimationIndicator {
    public float animationIndicatorProgress;
    public IndicatorProgressListener indicatorListener;

    public void setAnimationIdicatorProgress(float progress) {
        this.animationIndicatorProgress = progress;
    }
}
