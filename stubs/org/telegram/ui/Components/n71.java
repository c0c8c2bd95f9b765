// Stand-in for the host app's n71 (the main screen's pager): only the members this project calls.
package org.telegram.ui.Components;

public class n71 {
    /** The current page. */
    public int b;

    /** Turns to a page, animated. */
    public void C(int page) {
        b = page;
    }

    public void setPosition(int page) {
        b = page;
    }
}
