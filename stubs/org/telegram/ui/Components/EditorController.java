// Stand-in for the host app's EditorController: only the members this project calls.
package org.telegram.ui.Components;

public class EditorController {
    public void reset() {
    }
}
