// Stand-in for the host app's LoadingController: only the members this project calls.
package org.telegram.ui.Components;

public class LoadingController {
    public DeferredActions.Action pendingAction;

    public void onPagerScrolled() {
    }
}
