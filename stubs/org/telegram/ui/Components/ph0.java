// Stand-in for the host app's ph0: only the members this project calls.
package org.telegram.ui.Components;

public class ph0 {
    public Object t() {
        return null;
    }

    public void T(boolean flag, Object value) {
    }
}
