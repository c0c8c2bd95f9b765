// Stand-in for the host app's RefreshableLayout: only the members this project calls.
package org.telegram.ui.Components;

public class RefreshableLayout {
    public void refresh() {
    }
}
