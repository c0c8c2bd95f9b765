// Stand-in for androidx's RecyclerView as bundled in the host app: only the members this project calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public u4.f0_2 adapter;
    /** The holder of each child view, as set. */
    public final java.util.HashMap<android.view.View, u4.b1_2> childHolders = new java.util.HashMap<>();

    public u4.f0_2 getAdapter() {
        return adapter;
    }

    /** The holder of a child view (getChildViewHolder), or null. */
    public u4.b1_2 T(android.view.View child) {
        return childHolders.get(child);
    }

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

    /** The child's adapter position: the stand-in lays children out in adapter order, so its index. */
    public static int R(android.view.View child) {
        return child.getParent() instanceof RecyclerView ? ((RecyclerView) child.getParent()).indexOfChild(child) : -1;
    }

    public u4.m0 layoutManager;

    public u4.m0 getLayoutManager() {
        return layoutManager;
    }

    /** Stops a running scroll; the stand-in never scrolls. */
    public void C0() {
    }

    /** Hands a child over for removal; the stand-in keeps no detached views. */
    public void r(android.view.View child) {
    }
}
