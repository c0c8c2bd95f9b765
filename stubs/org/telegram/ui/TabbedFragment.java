// Stand-in for the host app's TabbedFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class TabbedFragment extends ActionBarHost {
    public ActionBarHost activePage;

    public ActionBarHost getActivePage() {
        return activePage;
    }
}
