// Stand-in for androidx's NestedScrollingParent3 as bundled in the host app (r0.l_2): only the members this project calls.
package r0;

import android.view.View;

public interface l_2 {
    void k(int type, View target);

    void l(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

    void n(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean o(View child, View target, int axes, int type);

    void r(View child, View target, int axes, int type);

    void s(View target, int dx, int dy, int[] consumed, int type);
}
