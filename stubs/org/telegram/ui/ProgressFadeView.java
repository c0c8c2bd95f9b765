// Stand-in for the host app's ProgressFadeView: only the members this project calls.
package org.telegram.ui;

public class ProgressFadeView {
    public float progress;
}
