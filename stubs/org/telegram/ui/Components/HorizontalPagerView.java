// Stand-in for the host app's HorizontalPagerView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.PagerContentAdapter;

public class HorizontalPagerView extends FrameLayout {
    public ActionBarTheme2 resourcesProvider;
    public PagerContentAdapter adapter;

    public HorizontalPagerView(Context context, ActionBarTheme2 resourcesProvider, PagerContentAdapter adapter) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        this.adapter = adapter;
    }
}
