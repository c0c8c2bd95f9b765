// Stand-in for the host app's WidgetRegistry: only the members this project calls.
package org.telegram.utils.twidget;

import java.util.ArrayList;
import java.util.HashMap;

public class WidgetRegistry {
    public static final ArrayList<Object> pendingUpdates = new ArrayList<>();
    public static final HashMap<Object, WidgetEntry> widgets = new HashMap<>();
}
