// Stand-in for the host app's ComponentDefaults: only the members this project calls.
package org.telegram.ui.Components;

public class ComponentDefaults {
    public static int defaultValue;
}
