// Stand-in for the host app's PanelSearcher: only the members this project calls.
package org.telegram.ui.Components;

public class PanelSearcher {
    public void search(Object scope, String query, PanelCallback callback) {
    }
}
