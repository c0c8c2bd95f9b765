// Stand-in for the host app's BaseFragment: only the members this project calls.
package org.telegram.ui.ActionBar;

public class BaseFragment extends j2_2 {
    /** The stand-in has no activity of its own; fragments that hold one return it. */
    public android.app.Activity getParentActivity() {
        return null;
    }
}
