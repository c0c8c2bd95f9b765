// Stand-in for the host app's OverlayController: only the members this project calls.
package org.telegram.ui.Components;

public class OverlayController {
    public OverlayHost parent;
}
