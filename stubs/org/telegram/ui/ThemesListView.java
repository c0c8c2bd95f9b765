// Stand-in for the host app's ThemesListView: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class ThemesListView {
    public ActionBarHost fragment;
}
