// Stand-in for the host app's TabsView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ResourcesProvider;

public class TabsView extends FrameLayout {
    public final int count;
    public final boolean horizontal;
    public ResourcesProvider resourcesProvider;
    public int currentPosition;
    public int currentId;
    public int nextPosition = -1;
    public int nextId = -1;
    public float animationProgress;
    public SparseIntArray positionToId = new SparseIntArray();
    public AbsListView listView;
    public TabsDelegate delegate;
    public int scrolledToTab = -1;

    public TabsView(int count, Context context, ResourcesProvider resourcesProvider, boolean horizontal) {
        super(context);
        this.count = count;
        this.resourcesProvider = resourcesProvider;
        this.horizontal = horizontal;
    }

    public void onPageScrolled(float percents, int fromPosition, int toPosition) {
    }

    public void scrollToTab(int position) {
        scrolledToTab = position;
    }
}
