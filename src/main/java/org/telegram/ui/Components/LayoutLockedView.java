/*
 * List view that ignores layout requests while its ListContainer owner has layoutLocked set.
 * Requests pass through otherwise, and also when there is no owner.
 */
package org.telegram.ui.Components;

import android.content.Context;

public final class LayoutLockedView extends BaseListView {
    public final ListContainer owner;

    public LayoutLockedView(ListContainer owner, Context context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public void requestLayout() {
        if (this.owner != null && this.owner.layoutLocked) {
            return;
        }
        super.requestLayout();
    }
}
