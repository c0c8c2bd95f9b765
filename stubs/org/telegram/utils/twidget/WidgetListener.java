// Stand-in for the host app's WidgetListener: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetListener {

    public final java.util.ArrayList items = new java.util.ArrayList();
}
