// Stand-in for androidx's RecyclerView as bundled in the host app: only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }

    /** Scrolls to a position; the stand-in holds no items to scroll to. */
    public void v0(int position) {
    }
}
