// Stand-in for the host app's WidgetsConfig: only the members this project calls.
package org.telegram.messenger;

public class WidgetsConfig {
    public boolean disabled;
}
