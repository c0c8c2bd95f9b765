// Stand-in for the host app's ResettableView: only the members this project calls.
package org.telegram.ui.Components;

public class ResettableView {
    public void reset() {
    }
}
