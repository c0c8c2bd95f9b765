// Stand-in for the host app's BaseSuggestionView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseSuggestionView extends FrameLayout {
    public final ScrollRecyclerView host;
    public org.telegram.ui.ActionBar.ActionBarHost fragment;
    public ViewGroup containerView;
    public DelayedAction delayedAction;
    public boolean loadingShown;

    public BaseSuggestionView(ScrollRecyclerView host, Context context, int currentAccount, int type, boolean flag, Object arg1, Object arg2) {
        super(context);
        this.host = host;
    }

    public void setLoading(boolean loading) {
        this.loadingShown = loading;
    }
}
