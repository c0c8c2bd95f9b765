// Stand-in for the host app's MessagesSearchView: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.MessageKey;

public class MessagesSearchView {
    public listview.ListAdapter adapter;
    public MessageSelection selection;
    public MessageKey lastSelected;
    public int itemCount;
}
