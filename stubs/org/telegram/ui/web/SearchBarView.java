// Stand-in for the host app's SearchBarView: only the members this project calls.
package org.telegram.ui.web;

import android.content.Context;

public class SearchBarView extends android.widget.FrameLayout {
    public SearchBarView(Context context) {
        super(context);
    }
    public widget.SearchEditText searchField;
    public boolean searchOpen;
    public float searchProgress;
}
