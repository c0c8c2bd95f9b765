// Stand-in for the host app's OptionsSheet: only the members this project calls.
package org.telegram.ui.Components;

public class OptionsSheet {
    public void dismiss() {
    }
}
