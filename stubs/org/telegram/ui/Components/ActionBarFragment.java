// Stand-in for the host app's ActionBarFragment: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.ui.ResultCallback;

public class ActionBarFragment {
    public float revealProgress;
    public android.view.View containerView;
    public android.view.View revealView;
    public boolean inputEnabled;

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public arrays.LongKeyList selectedIds;
    public int currentAccount;
    public ResultCallback resultCallback;

    public void dismiss() {
    }
}
