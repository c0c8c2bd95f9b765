// Stand-in for the host app's SheetListView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.ActionBarTheme2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SheetItemCallback;
import org.telegram.ui.Wallet.SheetCallback;

public class SheetListView extends RecyclerListView {
    public final int currentAccount;
    public final ActionBarTheme2 resourcesProvider;
    public final SheetItemCallback itemCallback;
    public final int type;

    public SheetListView(Context context, int currentAccount, ActionBarTheme2 resourcesProvider, boolean flag, SheetItemCallback itemCallback, SheetCallback first, SheetCallback second, Object delegate, int type, int columns) {
        super(context);
        this.currentAccount = currentAccount;
        this.resourcesProvider = resourcesProvider;
        this.itemCallback = itemCallback;
        this.type = type;
    }
}
