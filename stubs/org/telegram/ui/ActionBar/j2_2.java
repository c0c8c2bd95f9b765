// Stand-in for the host app's j2_2: only the members this project calls.
package org.telegram.ui.ActionBar;

import android.os.Bundle;

public class j2_2 {
    public int currentAccount;
    public Bundle arguments;

    public int getCurrentAccount() {
        return currentAccount;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /** The stand-in has no layout to show a fragment in, so nothing is presented. */
    public boolean presentFragment(j2_2 fragment) {
        return false;
    }

    public ActionBar actionBar;

    /** The stand-in has no window to show a dialog in, so nothing is shown. */
    public ActionBarLayout showDialog(ActionBarLayout dialog) {
        return null;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    /** The stand-in has no layout to show a fragment in, so nothing is presented. */
    public boolean presentFragment(j2_2 fragment, boolean removeLast) {
        return false;
    }
}
