// Stand-in for the host app's EmbeddedFragmentHost: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class EmbeddedFragmentHost {
    public ActionBarHost embeddedFragment;
}
