// Stand-in for the host app's BottomPanelFragment: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class BottomPanelFragment {
    public final LayoutState layoutState = new LayoutState();
    public boolean keyboardShown;
    public float defaultTranslation;
    public View rootView;
    public View bottomPanel;

    public static class LayoutState {
        public int offset;
    }
}
