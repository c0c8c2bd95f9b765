// Stand-in for the host app's WidgetManager: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetManager {
    public WidgetEntry activeEntry;

    public WidgetEntry getActiveEntry() {
        return activeEntry;
    }
}
