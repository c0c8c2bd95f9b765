// Stand-in for the host app's SearchListController: only the members this project calls.
package org.telegram.ui.Components;

public class SearchListController {
    public String query;
    public SearchListAdapter adapter;
}
