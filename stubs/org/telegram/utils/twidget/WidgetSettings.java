// Stand-in for the host app's WidgetSettings: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetSettings {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
