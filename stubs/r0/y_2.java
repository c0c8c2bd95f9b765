// Stand-in for androidx's ViewCompat helper as bundled in the host app (r0.y_2): only the members this project calls.
package r0;

import android.view.View;

public class y_2 {
    /** Asks the view to apply window insets again. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
