// Stand-in for the host app's LinkedProgressView: only the members this project calls.
package org.telegram.ui;

public class LinkedProgressView {
    public float progress;
    public boolean linked;
    public android.view.View linkedView;
}
