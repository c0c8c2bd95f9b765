// Stand-in for the host app's FilteredSearchView: only the members this project calls.
package org.telegram.ui;

import android.widget.FrameLayout;

import blur.BlurredBackgroundFactory;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.Components.RecyclerListView;

public class FilteredSearchView extends FrameLayout {
    public final ActionBarHost fragment;
    public final RecyclerListView listView;
    public Object chatPreviewDelegate;
    public Object uiCallback;
    public String query;
    public BlurredBackgroundFactory blurredBackgroundFactory;

    public FilteredSearchView(ActionBarHost fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.listView = new RecyclerListView(fragment.getContext());
    }

    public void setChatPreviewDelegate(Object delegate) {
        this.chatPreviewDelegate = delegate;
    }

    public void setUiCallback(Object callback) {
        this.uiCallback = callback;
    }

    public void search(String query, Object options, boolean animated) {
        this.query = query;
    }

    public void setBlurredBackgroundDrawableFactory(BlurredBackgroundFactory factory) {
        this.blurredBackgroundFactory = factory;
    }
}
