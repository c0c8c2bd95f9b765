/*
 * Tab strip driven by a TabsPager's scrolling. Each scroll callback clamps the offset, updates the
 * current and next tab positions and ids and the animation progress, redraws and scrolls to the
 * source tab. It then refreshes the delegate's pager target and reports to the pager whichever tab
 * is more than half shown.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.util.SparseIntArray;

import org.telegram.ui.ActionBar.ResourcesProvider;

public final class PagerTabsView extends TabsView {
    public final TabsPager pager;

    public PagerTabsView(TabsPager pager, Context context, boolean horizontal, int count, ResourcesProvider resourcesProvider) {
        super(count, context, resourcesProvider, horizontal);
        this.pager = pager;
    }

    @Override
    public final void onPageScrolled(float percents, int fromPosition, int toPosition) {
        float progress;
        // Clamps the offset to 0..1, so -0.2 becomes 0 and 1.3 becomes 1.
        if (percents < 0.0f) {
            progress = 0.0f;
        } else if (percents > 1.0f) {
            progress = 1.0f;
        } else {
            progress = percents;
        }
        currentPosition = fromPosition;
        SparseIntArray sparseIntArray = this.positionToId;
        currentId = sparseIntArray.get(fromPosition);
        // With zero progress there is no next tab, which is marked by -1 for both position and id.
        if (progress > 0.0f) {
            nextPosition = toPosition;
            nextId = sparseIntArray.get(toPosition);
        } else {
            nextPosition = -1;
            nextId = -1;
        }
        animationProgress = progress;
        listView.invalidateViews();
        invalidate();
        scrollToTab(fromPosition);
        // A complete scroll makes the target the current tab and clears the next tab.
        if (progress >= 1.0f) {
            nextPosition = -1;
            nextId = -1;
            currentPosition = toPosition;
            currentId = sparseIntArray.get(toPosition);
        }
        TabsDelegate tabsDelegate = delegate;
        if (tabsDelegate != null) {
            ((TabsPager) ((DelegateAdapter) tabsDelegate).target).refreshTabs();
        }
        // Uses the unclamped percents: 0.5 or less reports fromPosition and anything more reports
        // toPosition. The move counts as forward when fromPosition < toPosition.
        int reportedPosition = percents <= 0.5f ? fromPosition : toPosition;
        pager.onTabSwitched(reportedPosition, fromPosition < toPosition);
    }
}
