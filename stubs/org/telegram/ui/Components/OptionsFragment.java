// Stand-in for the host app's OptionsFragment: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.ActionBarTheme2;

public class OptionsFragment {
    public View fragmentView;
    public ActionBarTheme2 resourcesProvider;

    public void openSection(int section) {
    }

    public void applyChanges(boolean notify) {
    }
}
