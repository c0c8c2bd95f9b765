// Stand-in for the host app's ProgressSheet: only the members this project calls.
package org.telegram.ui;

public class ProgressSheet {
    public float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
