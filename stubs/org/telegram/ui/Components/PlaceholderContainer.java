// Stand-in for the host app's PlaceholderContainer: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class PlaceholderContainer {
    public View placeholder;
}
