// Stand-in for the host app's SearchListAdapter: only the members this project calls.
package org.telegram.ui.Components;

public class SearchListAdapter {
    public void update(boolean animated) {
    }
}
