// Stand-in for the host app's WidgetLayoutInfo: only the members this project calls.
package org.telegram.utils.twidget;

import java.util.ArrayList;

public class WidgetLayoutInfo {
    public final ArrayList sizes = new ArrayList();
}
