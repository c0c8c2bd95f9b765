// Stand-in for the host app's MessagesSearchPage: only the members this project calls.
package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarHost;

public class MessagesSearchPage extends FrameLayout {
    public final Object source;
    public final ActionBarHost fragment;
    public final RecyclerListView listView;
    public Object uiCallback;
    public String query;

    public MessagesSearchPage(Object source, ActionBarHost fragment) {
        super(fragment.getContext());
        this.source = source;
        this.fragment = fragment;
        this.listView = new RecyclerListView(fragment.getContext());
    }

    public void search(String query, Object options, boolean animated) {
        this.query = query;
    }

    public void setUiCallback(Object callback) {
        this.uiCallback = callback;
    }
}
