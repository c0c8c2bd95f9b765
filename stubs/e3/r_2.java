// Stand-in for the host app's r_2: only the members this project calls.
package e3;

import android.net.Uri;

import java.util.Map;

public interface r_2 {
    o_2[] e(Uri uri, Map map);
}
