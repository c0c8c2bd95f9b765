// Stand-in for the host app's FilterPanel: only the members this project calls.
package org.telegram.ui;

public class FilterPanel {
    public int selectedFilter;

    public void setFilterEnabled(int filter, boolean enabled) {
    }
}
