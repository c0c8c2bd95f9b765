// Stand-in for the host app's TabPageView: only the members this project calls.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class TabPageView extends FrameLayout {
    public final TabPagesView pages;
    public int boundIndex = -1;

    public TabPageView(TabPagesView pages, Context context) {
        super(context);
        this.pages = pages;
    }

    public void bind(int index) {
        boundIndex = index;
    }
}
