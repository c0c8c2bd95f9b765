// Stand-in for the host app's lf0 (the main screen with its bottom tabs): only the members this project calls.
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.j2_2;
import org.telegram.ui.Components.a6_2;
import org.telegram.ui.Components.n71;

import tabs.TabItem;

public class lf0 extends j2_2 {
    /** The pager. */
    public n71 c;
    /** The tab bar. */
    public a6_2 F;
    /** The tab bar's entries. */
    public TabItem[] K;

    /** Shows the account list at the anchor; the stand-in has none to show. */
    public void p0(View anchor) {
    }

    /** Marks a tab selected; the stand-in has no tab bar to mark. */
    public void r0(int page, boolean animated) {
    }
}
