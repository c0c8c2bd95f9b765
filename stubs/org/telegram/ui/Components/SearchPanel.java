// Stand-in for the host app's SearchPanel: only the members this project calls.
package org.telegram.ui.Components;

public class SearchPanel {
    public Object searchScope;
    public PanelSearcher searcher = new PanelSearcher();

    public static PanelSearcher getSearcher(SearchPanel panel) {
        return panel.searcher;
    }
}
