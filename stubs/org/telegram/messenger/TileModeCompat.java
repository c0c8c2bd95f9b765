// Stand-in for the host app's TileModeCompat: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Shader;

public class TileModeCompat {
    public static Shader.TileMode edgeTileMode() {
        return null;
    }
}
