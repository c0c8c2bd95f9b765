// Stand-in for androidx's RecyclerView.LayoutParams as bundled in the host app (u4.n0_2): only the members this project calls.
package u4;

import android.view.ViewGroup;

public class n0_2 extends ViewGroup.MarginLayoutParams {
    public n0_2(int width, int height) {
        super(width, height);
    }
}
