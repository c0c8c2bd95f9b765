// Stand-in for the host app's ColorsFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ColorsFragment {
    public ActionBarHost parentFragment;

    public void updateOptionView(ThemeOptionView view) {
    }
}
