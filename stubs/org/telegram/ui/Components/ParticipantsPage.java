// Stand-in for the host app's ParticipantsPage: only the members this project calls.
package org.telegram.ui.Components;

public class ParticipantsPage {
    public int type;
    public ProgressEmptyView emptyView;
    public BaseListView listView;
}
