// Stand-in for the host app's WebSheet: only the members this project calls.
package org.telegram.ui.web;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.SheetAction;

public class WebSheet extends ActionBarHost {
    public final SheetAction action;

    public WebSheet(SheetAction action) {
        this.action = action;
    }
}
