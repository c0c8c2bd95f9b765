// Stand-in for the host app's PagedFragment: only the members this project calls.
package org.telegram.ui;

import android.util.SparseArray;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PagedFragment extends ActionBarHost {
    public final SparseArray<CachedPage> cachedPages = new SparseArray<>();
    public String overlayTitle;
    public int overlayTitleResId;
    public Runnable overlayTitleAction;
    public int pagesBound;

    /** The stand-in makes a plain fragment for each page. */
    public ActionBarHost createPage(int position) {
        return new ActionBarHost();
    }

    public void checkSystemBarColors() {
    }

    public void onPageBound() {
        pagesBound++;
    }
}
