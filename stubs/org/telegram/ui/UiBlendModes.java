// Stand-in for the host app's UiBlendModes: only the members this project calls.
package org.telegram.ui;

import android.graphics.BlendMode;

public class UiBlendModes {
    public static BlendMode blendMode() {
        return null;
    }
}
