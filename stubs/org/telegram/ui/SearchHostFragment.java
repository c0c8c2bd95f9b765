// Stand-in for the host app's SearchHostFragment: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class SearchHostFragment extends ActionBarHost {
    public SearchMode searchMode;
    public Object messagesSearchSource;

    public static Object getMessagesSearchSource(SearchHostFragment fragment) {
        return fragment.messagesSearchSource;
    }
}
