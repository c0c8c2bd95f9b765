// Stand-in for androidx's ViewCompat as bundled in the host app (r0.i0_2): only the members this project calls.
package r0;

import java.util.WeakHashMap;

public class i0_2 {
    public static WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
