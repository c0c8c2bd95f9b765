// Stand-in for the host app's ComponentBlendModes: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.BlendMode;

public class ComponentBlendModes {
    public static BlendMode blendMode() {
        return null;
    }
}
