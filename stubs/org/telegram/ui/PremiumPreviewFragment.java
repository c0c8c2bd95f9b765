// Stand-in for the host app's PremiumPreviewFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PremiumPreviewFragment extends ActionBarHost {
    public final int type;
    public final String source;

    public PremiumPreviewFragment(int type, String source) {
        this.type = type;
        this.source = source;
    }
}
