// Stand-in for the host app's SheetHostFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class SheetHostFragment extends ActionBarHost {
    public OverlaySheet sheet = new OverlaySheet();
}
