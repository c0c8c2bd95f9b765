// Stand-in for the host app's GlobalSearchLayout, the readable name of um0: only the members this project calls.
package org.telegram.ui;

import android.view.View;

import blur.BlurredBackgroundFactory;

import java.util.ArrayList;

import org.telegram.ui.Components.MessagesSearchPage;
import org.telegram.ui.Components.um0;

public class GlobalSearchLayout extends um0 {
    public long dialogId;
    public boolean showPostsTab;
    public boolean hideFilterTabs;
    public SearchHostFragment hostFragment;
    public DialogsFragment dialogsFragment;
    public View chatsPage;
    public View channelsPage;
    public View botsPage;
    public View postsPage;
    public View hashtagsPage;
    public MessagesSearchPage messagesPage;
    public Object messagesSearchSource;
    public String searchQuery;
    public Object searchOptions;
    public Object chatPreviewDelegate;
    public BlurredBackgroundFactory blurredBackgroundFactory;
    public Object pageState;
    public PageAdapter adapter;

    /**
     * Takes the tabs' pager adapter. Its tab list (data) becomes W.b, the list um0's readers take
     * the tabs from, so both names see the same tabs.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
        W.b = (ArrayList<Object>) adapter.data;
    }

    public void bindPage(View view, int position, Object pageState, boolean animated) {
    }
}
