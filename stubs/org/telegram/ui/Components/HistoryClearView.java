// Stand-in for the host app's HistoryClearView: only the members this project calls.
package org.telegram.ui.Components;

public class HistoryClearView {
    public void confirm() {
    }
}
