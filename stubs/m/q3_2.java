// Stand-in for the host app's q3_2: only the members this project calls.
package m;

import java.util.LinkedList;

public class q3_2 {
    public android.support.v4.media.session.z_2 b;
    public final LinkedList<Object> c = new LinkedList<>();
}
