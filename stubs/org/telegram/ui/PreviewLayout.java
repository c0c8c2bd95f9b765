// Stand-in for the host app's PreviewLayout: only the members this project calls.
package org.telegram.ui;

public class PreviewLayout {
    public void updateFilters() {
    }

    public void redraw() {
    }
}
