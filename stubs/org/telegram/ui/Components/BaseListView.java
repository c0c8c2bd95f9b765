// Stand-in for the host app's BaseListView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class BaseListView extends FrameLayout {
    public final ActionBarTheme2 resourcesProvider;

    public BaseListView(Context context, ActionBarTheme2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public Object adapter;

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }

    public Object getAdapter() {
        return adapter;
    }
}
