// Stand-in for the host app's InsetsApplier: only the members this project calls.
package insets;

import android.view.View;

public class InsetsApplier {
    public static void apply(View view, int top, int bottom, int extra, int extraPadding) {
    }
}
