// Stand-in for the host app's CachedPage: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class CachedPage {
    public final ActionBarHost fragment;
    public boolean created;

    public CachedPage(ActionBarHost fragment) {
        this.fragment = fragment;
    }
}
