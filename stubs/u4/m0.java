// Stand-in for androidx's RecyclerView.LayoutManager as bundled in the host app (u4.m0): only the members this project calls.
package u4;

import android.view.View;

import java.util.ArrayList;

public class m0 {
    /** The laid-out children, in order. */
    public final ArrayList<View> children = new ArrayList<>();

    /** The child at an index, or null past the end. */
    public View m(int index) {
        return index >= 0 && index < children.size() ? children.get(index) : null;
    }

    /** The child's top edge. */
    public static int z(View child) {
        return child.getTop();
    }
}
