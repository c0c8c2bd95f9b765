// Stand-in for the host app's TopicsTabsLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.animation.Animator;
import android.widget.ImageView;

public class TopicsTabsLayout {
    public int currentAccount;
    public long chatId;
    public Animator tabsAnimator;
    public float sideProgress;
    public boolean animating;
    public ImageView positionButton;
    public ImageView layoutButton;
    public boolean tabsAtBottom;
    public boolean sideTabs;
    public Boolean pendingSideTabs;

    public void updateLayout() {
    }

    public void setSideTabs(boolean sideTabs) {
        this.sideTabs = sideTabs;
    }
}
