// Stand-in for the host app's FragmentPresenter: only the members this project calls.
package org.telegram.ui.Components;

public class FragmentPresenter {
    public TransitionFragment fragment;
    public boolean pendingDismiss;

    public void dismiss(boolean animated) {
    }
}
