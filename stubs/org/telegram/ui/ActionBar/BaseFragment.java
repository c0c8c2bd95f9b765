// Stand-in for the host app's BaseFragment: only the members this project calls.
package org.telegram.ui.ActionBar;

public class BaseFragment extends j2_2 {
}
