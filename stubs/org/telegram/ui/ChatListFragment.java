// Stand-in for the host app's ChatListFragment: only the members this project calls.
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ChatListFragment extends ActionBarHost {
    public boolean singlePage;
    public View footerView;
    public View emptyView;

    public void updateLayout() {
    }

    public static charts.GraphData createGraphData(org.json.JSONObject json, int type, boolean isLanguages) {
        return null;
    }
}
