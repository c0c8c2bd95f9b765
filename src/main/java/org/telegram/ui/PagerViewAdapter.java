/*
 * Supplies pager pages for ChatListFragment. A single-page host gets just its footer view.
 * Otherwise the header, footer and empty pages appear in that fixed order, and any page whose flag
 * is off is left out.
 */
package org.telegram.ui;

import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Components.ViewPagerAdapter;

public final class PagerViewAdapter extends ViewPagerAdapter {
    public final ChatListFragment host;
    public final boolean showHeader, showFooter, showEmpty;
    public final FrameLayout contentView;

    public PagerViewAdapter(ChatListFragment chatListFragment, boolean showHeader, boolean showFooter, boolean showEmpty, FrameLayout frameLayout) {
        this.host = chatListFragment;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showEmpty = showEmpty;
        this.contentView = frameLayout;
    }

    @Override
    public final void bindView(View view, int i, int i2) {
    }

    @Override
    public final View createView(int i) {
        // In single-page mode getItemCount returns 1, so only position 0 is ever requested.
        if (host.singlePage) {
            return host.footerView;
        }

        // Each disabled page is skipped by not consuming a position. With the header off and
        // footer and empty on, position 1 is decremented past the footer and becomes the empty
        // view.
        if (showHeader) {
            if (i == 0) {
                return contentView;
            } else {
                i--;
            }
        }
        if (showFooter) {
            if (i == 0) {
                return host.footerView;
            } else {
                i--;
            }
        }
        if (showEmpty && i == 0) {
            return host.emptyView;
        }
        // Fallback for positions beyond the enabled pages.
        return contentView;
    }

    @Override
    public final int getItemCount() {
        if (host.singlePage) {
            return 1;
        }
        return (showHeader ? 1 : 0) + (showFooter ? 1 : 0) + (showEmpty ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position gets its own view type, so pages are never recycled into another slot.
        return i;
    }
}
