// Stand-in for the host app's WidgetRenderer: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetRenderer {
    public Object session;

    public void destroy() {
        session = null;
    }
}
