// Stand-in for the host app's FragmentAction: only the members this project calls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.ActionBarHost;

public class FragmentAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FragmentAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }

    public void accept(ActionBarHost fragment) {
    }
}
