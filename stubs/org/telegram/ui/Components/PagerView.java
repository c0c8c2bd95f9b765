// Stand-in for the host app's PagerView: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class PagerView extends FrameLayout {
    public final View[] pages = new View[2];
    public final int[] pageTypes = new int[2];
    public final SparseArray<View> cachedViews = new SparseArray<>();
    public Adapter adapter;
    public boolean forward;
    public PagerTabs tabs;

    public PagerView(Context context) {
        super(context);
    }

    /** Swaps the two page slots and their types. */
    public void swapPages() {
        View page = pages[0];
        pages[0] = pages[1];
        pages[1] = page;
        int type = pageTypes[0];
        pageTypes[0] = pageTypes[1];
        pageTypes[1] = type;
    }

    public void setPageTranslation(View page, float translationX) {
        page.setTranslationX(translationX);
    }

    public void onPageChanged(Adapter adapter) {
    }

    public void updateScroll(boolean animated) {
    }

    public static class Adapter {
    }
}
