// Stand-in for the host app's ProgressEmptyView: only the members this project calls.
package org.telegram.ui.Components;

public class ProgressEmptyView {
    public boolean progressShown;

    public void showProgress(boolean show, boolean animated) {
        progressShown = show;
    }
}
