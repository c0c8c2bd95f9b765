// Stand-in for the host app's SelectableItemView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class SelectableItemView extends FrameLayout {
    public final int viewType;
    public final ItemStyles.Provider styleProvider;

    public SelectableItemView(Context context, int viewType, ItemStyles.Provider styleProvider, Object extra) {
        super(context);
        this.viewType = viewType;
        this.styleProvider = styleProvider;
    }

    public abstract void dispatchSelection(ItemSelectionDelegate delegate);

    public void onShow() {
    }

    public void onHide() {
    }
}
