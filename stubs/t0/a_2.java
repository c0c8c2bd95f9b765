// Stand-in for the host app's a_2: only the members this project calls.
package t0;

import android.graphics.BlendMode;

public class a_2 {
    public static BlendMode l() {
        return null;
    }

    public static BlendMode j() {
        return null;
    }

    public static BlendMode e() {
        return null;
    }

    public static BlendMode i() {
        return null;
    }

    public static BlendMode b() {
        return null;
    }
}
