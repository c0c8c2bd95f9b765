// Stand-in for the host app's FilterLayout: only the members this project calls.
package org.telegram.ui.Components;

public class FilterLayout {
    public ScrollRecyclerView listView;
    public EmptyView emptyView = new EmptyView();

    public void updateLayout(boolean animated) {
    }

    public static class EmptyView {
        public boolean visible;

        public void setVisible(boolean visible, boolean animated) {
            this.visible = visible;
        }
    }
}
