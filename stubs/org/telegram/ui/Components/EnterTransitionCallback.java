// Stand-in for the host app's EnterTransitionCallback: only the members this project calls.
package org.telegram.ui.Components;

public class EnterTransitionCallback {
    public FragmentPresenter controller;
}
