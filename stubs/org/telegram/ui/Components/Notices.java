// Stand-in for the host app's Notices: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class Notices {
    public final View container;
    public boolean shown;

    public Notices(View container) {
        this.container = container;
    }

    public static Notices of(View container, boolean top) {
        return new Notices(container);
    }

    public void show() {
        shown = true;
    }
}
