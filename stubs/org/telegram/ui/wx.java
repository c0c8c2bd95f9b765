// Stand-in for the host app's wx (a chat list screen): only the members this project calls.
package org.telegram.ui;

import android.os.Bundle;

import org.telegram.ui.ActionBar.j2_2;
import org.telegram.ui.Components.mz;

public class wx extends j2_2 {
    /** The folder tab strip. */
    public mz A0;
    /** The list pages. */
    public vx[] f0;
    public boolean M;
    public final SearchState searchState = new SearchState();
    public SearchController F0 = new SearchController();

    public SearchState j4() {
        return searchState;
    }

    public void J4(boolean a, boolean b) {
    }

    public wx(Bundle args) {
        arguments = args;
    }
}
