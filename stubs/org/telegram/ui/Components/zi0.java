// Stand-in for the host app's zi0: only the members this project calls.
package org.telegram.ui.Components;

public class zi0 {
    public void d(boolean animated) {
    }
}
