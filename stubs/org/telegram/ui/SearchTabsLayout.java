// Stand-in for the host app's SearchTabsLayout: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class SearchTabsLayout {
    public SearchHostFragment hostFragment;
    public View chatsPage;
    public Object chatPreviewDelegate;
    public Object pageState;

    public void bindPage(View view, int position, Object pageState, boolean animated) {
    }
}
