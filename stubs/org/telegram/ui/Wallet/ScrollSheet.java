// Stand-in for the host app's ScrollSheet: only the members this project calls.
package org.telegram.ui.Wallet;

public class ScrollSheet extends org.telegram.ui.ActionBar.ActionBarHost {
    public float scrollOffset;
    public boolean animating;

    public boolean isAnimating() {
        return animating;
    }

    public SheetTouchForwarder touchForwarder;
    public GestureController gestureController;
    public org.telegram.ui.Components.RecyclerListView listView;
    public org.telegram.ui.Components.RecyclerListView innerListView;
    public android.view.View scrollChild;
    public android.view.View headerView;
    public android.view.View footerView;
    public int sheetHeight;

    public org.telegram.ui.Components.RecyclerListView getInnerListView() {
        return innerListView;
    }

    public boolean hasSecondPage;
    public final org.telegram.ui.Components.RecyclerListView[] listViews = new org.telegram.ui.Components.RecyclerListView[2];
    public Object delegate;

    public static int getCurrentAccount(ScrollSheet sheet) {
        return sheet.currentAccount;
    }

    public static org.telegram.ui.ActionBar.ActionBarTheme2 getResourcesProvider(ScrollSheet sheet) {
        return sheet.resourceProvider;
    }

    public static Object getDelegate(ScrollSheet sheet) {
        return sheet.delegate;
    }

    public static void refreshList(org.telegram.ui.Components.RecyclerListView listView, boolean animated) {
    }
}
