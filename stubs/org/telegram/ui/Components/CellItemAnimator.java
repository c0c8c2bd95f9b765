// Stand-in for the host app's CellItemAnimator: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

import recycler.ItemHolder;

public class CellItemAnimator {
    public final ArrayList<ItemHolder> runningAnimations = new ArrayList<>();

    public void dispatchStarted() {
    }

    public void dispatchFinished(ItemHolder holder) {
    }

    public void checkFinished() {
    }
}
