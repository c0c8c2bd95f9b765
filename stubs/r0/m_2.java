// Stand-in for androidx's OnApplyWindowInsetsListener as bundled in the host app (r0.m_2): only the members this project calls.
package r0;

import android.view.View;

public interface m_2 {
    k1_2 c1(View view, k1_2 insets);
}
