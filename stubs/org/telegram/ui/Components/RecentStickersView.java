// Stand-in for the host app's RecentStickersView: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ActionBarHost;

public class RecentStickersView {
    public ActionBarHost parent;
}
