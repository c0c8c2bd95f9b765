// Stand-in for the host app's PopupFragment: only the members this project calls.
package org.telegram.ui.ActionBar;

public class PopupFragment {
    public ActionBarTheme2 resourcesProvider;
}
