// Stand-in for the host app's PagerController: only the members this project calls.
package org.telegram.ui;

public class PagerController extends org.telegram.ui.ActionBar.ActionBarHost {

    public android.view.View listContainer;
    public PageView pageView;
    public org.telegram.ui.ActionBar.ActionBarTheme actionBarTheme;
    public final HeaderState headerState = new HeaderState();

    public void onLayoutFinished(boolean ignoreScroll) {
    }

    public void updateScrollState(boolean animated) {
    }

    public static org.telegram.ui.ActionBar.ActionBarTheme getActionBarTheme(PagerController controller) {
        return controller.actionBarTheme;
    }

    public static HeaderState getHeaderState(PagerController controller) {
        return controller.headerState;
    }

    /** The header's state. */
    public static class HeaderState {
        public boolean expanded;
    }

    /** The current page. */
    public static class PageView extends android.widget.FrameLayout {
        public org.telegram.ui.Components.ScrollRecyclerView currentListView;

        public PageView(android.content.Context context) {
            super(context);
        }

        public org.telegram.ui.Components.ScrollRecyclerView getCurrentListView() {
            return currentListView;
        }
    }
}
