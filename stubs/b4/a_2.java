// Stand-in for the host app's a_2: only the members this project calls.
package b4;

import android.graphics.BlendMode;

public class a_2 {
    public static BlendMode h() {
        return null;
    }
}
