// Stand-in for the host app's TransitionFragment: only the members this project calls.
package org.telegram.ui.Components;

public class TransitionFragment {
    public boolean transitionRunningEnter;

    public void onEnterTransitionEnd() {
    }
}
