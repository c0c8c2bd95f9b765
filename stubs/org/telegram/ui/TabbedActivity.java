// Stand-in for the host app's TabbedActivity: only the members this project calls.
package org.telegram.ui;

public class TabbedActivity {
    public static int selectedTab;
}
