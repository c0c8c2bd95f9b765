// Stand-in for the host app's FadeProgressView: only the members this project calls.
package org.telegram.ui.Components;

public class FadeProgressView {
    public float progress;

    public void updateProgress() {
    }
}
