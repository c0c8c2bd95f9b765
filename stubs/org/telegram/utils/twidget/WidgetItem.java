// Stand-in for the host app's WidgetItem: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetItem {
}
