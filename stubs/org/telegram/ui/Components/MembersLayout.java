// Stand-in for the host app's MembersLayout: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ActionBarHost;
import org.telegram.ui.ActionBar.ActionBarTheme2;

public class MembersLayout {
    public ChatHolder chatHolder;
    public ParticipantsPage[] pages = new ParticipantsPage[0];
    public ActionBarTheme2 resourcesProvider;
    public ActionBarHost parentFragment;
    public boolean searchMode;
    public boolean showingSearchResults;

    public void showSearchResults(boolean animated) {
        showingSearchResults = true;
    }
}
