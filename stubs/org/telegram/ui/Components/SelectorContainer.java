// Stand-in for the host app's SelectorContainer: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.PopupFragment;

public class SelectorContainer {
    public PopupFragment popup;
}
