// Stand-in for the host app's FilterBlend: only the members this project calls.
package org.telegram.ui;

import android.graphics.BlendMode;

public class FilterBlend {
    public static BlendMode blendMode() {
        return null;
    }
}
