// Stand-in for the host app's HintContainer: only the members this project calls.
package org.telegram.ui;

import android.view.View;

public class HintContainer {
    public View hintView;
}
