// Stand-in for the host app's BaseRecyclerAdapter: only the members this project calls.
package org.telegram.ui.Components;

import android.view.ViewGroup;

import recycler.ItemHolder;

public class BaseRecyclerAdapter extends u4.f0_2 {
    public boolean isEnabled(u4.b1_2 holder) {
        return false;
    }

    public void onViewAttachedToWindow(ItemHolder holder) {
    }

    public boolean isEnabled(ItemHolder holder) {
        return false;
    }

    public int getItemCount() {
        return 0;
    }

    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public void onBindViewHolder(ItemHolder holder, int position) {
    }

    public void notifyDataChanged() {
    }
}
