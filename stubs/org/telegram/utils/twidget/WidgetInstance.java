// Stand-in for the host app's WidgetInstance: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetInstance {
    public boolean started;

    public void start() {
        started = true;
    }
}
