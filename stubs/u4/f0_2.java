// Stand-in for androidx's RecyclerView.Adapter as bundled in the host app (u4.f0_2): only the members this project calls.
package u4;

import android.view.ViewGroup;

public class f0_2 {
    /** The item count. */
    public int b() {
        return 0;
    }

    /** The view type at a position. */
    public int d(int position) {
        return 0;
    }

    /** Binds a holder to a position. */
    public void t(b1_2 holder, int position) {
    }

    /** Creates a holder for a view type. */
    public b1_2 x(ViewGroup parent, int viewType) {
        return null;
    }

    /** Called when a holder's view is attached. */
    public void y(b1_2 holder) {
    }

    public void notifyDataSetChanged() {
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
    }

    public void notifyItemRemoved(int position) {
    }
}
