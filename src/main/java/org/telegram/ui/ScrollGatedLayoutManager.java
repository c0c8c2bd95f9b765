/*
 * Horizontal pager whose swiping is gated by the fragment's settings.swipeEnabled; while that flag
 * is false, canScrollHorizontally reports false in both directions.
 */
package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.Components.HorizontalPagerView;

public final class ScrollGatedLayoutManager extends HorizontalPagerView {
    public final PagerHostFragment fragment;

    public ScrollGatedLayoutManager(PagerHostFragment fragment, Context context, ActionBarTheme2 theme, PagerContentAdapter hf) {
        super(context, theme, hf);
        this.fragment = fragment;
    }

    @Override
    public final boolean canScrollHorizontally(int direction) {

        // The setting is read on every call, so changing it takes effect on the next scroll check.
        return fragment.settings.swipeEnabled && super.canScrollHorizontally(direction);
    }
}
