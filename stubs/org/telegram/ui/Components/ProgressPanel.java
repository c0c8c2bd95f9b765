// Stand-in for the host app's ProgressPanel: only the members this project calls.
package org.telegram.ui.Components;

public class ProgressPanel {
    public float progress;

    public void updateProgress() {
    }

    public void updateViews() {
    }
}
