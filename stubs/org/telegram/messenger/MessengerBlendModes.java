// Stand-in for the host app's MessengerBlendModes: only the members this project calls.
package org.telegram.messenger;

import android.graphics.BlendMode;

public class MessengerBlendModes {
    public static BlendMode blendMode() {
        return null;
    }
}
