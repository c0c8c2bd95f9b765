// Stand-in for the host app's FilterAdapter: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class FilterAdapter {
    public FilterLayout layout;
    public int selectedType;
    public int currentType;
    public int loadedType;
    public int scrollPosition;
    public boolean hasMore;
    public final ArrayList<Object> items = new ArrayList<>();
    public Loader loader = new Loader();

    public int getResultCount() {
        return items.size();
    }

    public void refresh() {
    }

    public static class Loader {
        public boolean loading;

        public boolean isLoading() {
            return loading;
        }
    }
}
