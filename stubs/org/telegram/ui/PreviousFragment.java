// Stand-in for the host app's PreviousFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PreviousFragment extends ActionBarHost {
}
