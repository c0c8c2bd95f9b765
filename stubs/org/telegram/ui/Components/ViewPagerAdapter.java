// Stand-in for the host app's ViewPagerAdapter: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class ViewPagerAdapter {
    public ViewPagerAdapter() {
    }

    public int getItemCount() {
        return 0;
    }

    public View createView(int viewType) {
        return null;
    }

    public void bindView(View view, int position, int viewType) {
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public int getItemId(int position) {
        return position;
    }

    public CharSequence getItemTitle(int position) {
        return null;
    }
}
