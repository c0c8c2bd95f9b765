// Stand-in for the host app's PanelCallback: only the members this project calls.
package org.telegram.ui.Components;

public class PanelCallback {
    public final SearchPanel panel;
    public final int kind;

    public PanelCallback(SearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }
}
