// Stand-in for the host app's PeerSettingsFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PeerSettingsFragment extends ActionBarHost {
}
