/*
 * A selectable list row that reports its kind, index, position and target to a delegate when
 * selected. The target and position fields are set by callers after construction. A negative
 * position or a null delegate suppresses the report.
 */
package org.telegram.ui;

import android.content.Context;

public final class TargetedListItem extends SelectableItemView {

    public final int index;

    public final int kind;

    public SelectionTarget target;

    public int position;

    public TargetedListItem(Context context, int i, int viewType, ItemStyles.Provider styleProvider, int i3) {
        // The third parameter is passed to the superclass as the view type; the fifth becomes
        // index.
        super(context, viewType, styleProvider, null);
        this.kind = i;
        this.index = i3;
    }

    @Override
    public final void dispatchSelection(ItemSelectionDelegate delegate) {
        if (delegate != null && position >= 0) {
            int i = index;
            SelectionTarget selectionTarget = target;
            delegate.onItemSelected(kind, i, position, selectionTarget);
        }
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}
