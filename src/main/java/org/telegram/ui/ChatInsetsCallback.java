/*
 * Bridges drag, swipe and window-inset callbacks to one InsetsFragment. shouldDrag and
 * onItemAction delegate to static helpers on that fragment. c1 reads the system-bar insets, stores
 * the bottom inset on the fragment, sizes the top bar to the action-bar height plus the top inset,
 * and pads the list with both insets.
 */
package org.telegram.ui;

import android.view.View;
import android.view.ViewGroup;

import insets.InsetsApplier;

import java.io.Serializable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.DragPredicate;
import org.telegram.messenger.ItemActionListener;
import org.telegram.ui.ActionBar.HeaderBar;
import org.telegram.ui.Components.DraggableItem;

public final class ChatInsetsCallback implements DragPredicate, ItemActionListener, r0.m_2 {

    public final InsetsFragment fragment;


    public ChatInsetsCallback(InsetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean shouldDrag(DraggableItem view, View parentView, Integer direction, Float touchX, Float touchY) {
        return InsetsFragment.canDrag(fragment, view, parentView);
    }

    @Override
    public r0.k1_2 c1(View view, r0.k1_2 insets) {
        i0.b_2 systemBars = AndroidUtilities.getSystemBarsInsets(insets, false);
        int systemBarsBottom = systemBars.d_2;
        // The bottom inset is stored on the fragment before any layout change, so its other code
        // can read the current value.
        this.fragment.bottomInset = systemBarsBottom;
        int systemBarsTop = systemBars.b;

        if (this.fragment.topBar != null) {
            int actionBarHeight = HeaderBar.getCurrentActionBarHeight();
            int newSize = actionBarHeight + systemBarsTop;
            ViewGroup.LayoutParams params = this.fragment.topBar.getLayoutParams();
            // setLayoutParams requests a new layout, so it is skipped when the height already
            // matches. For example, a 112px action bar plus a 48px top inset gives 160, and the
            // params are only rewritten when they differ from 160.
            if (params.height != newSize) {
                params.height = newSize;
                this.fragment.topBar.setLayoutParams(params);
            }
        }
        // The list is padded by the top and bottom system-bar insets, a dp(12) gap and the
        // fragment's extraPadding.
        InsetsApplier.apply(this.fragment.listView, systemBarsTop, systemBarsBottom, AndroidUtilities.dp(12f), this.fragment.extraPadding);
        return r0.k1_2.b;
    }

    @Override
    public void onItemAction(Object context, Object item, Number sender, Serializable velocityX, Serializable velocityY) {
        InsetsFragment.onItemSwiped(this.fragment, (DraggableItem) context);
    }
}
