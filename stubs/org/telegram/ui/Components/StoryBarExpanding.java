// Stand-in for the host app's StoryBarExpanding: only the members this project calls.
package org.telegram.ui.Components;

public class StoryBarExpanding {
    public float currentProgress;

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setProgress(boolean animated, float progress) {
        this.currentProgress = progress;
    }
}
