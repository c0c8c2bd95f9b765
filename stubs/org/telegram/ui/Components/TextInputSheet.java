// Stand-in for the host app's TextInputSheet: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.ActionBarPopup;

public class TextInputSheet {
    /** The sheet's popup. */
    public static class Popup extends ActionBarPopup {
    }
}
