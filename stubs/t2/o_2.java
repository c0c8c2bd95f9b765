// Stand-in for the host app's o_2: only the members this project calls.
package t2;

import android.content.Context;

public class o_2 {
    public String b;

    public boolean c(Context context, d2.v format, boolean flag) {
        return false;
    }

    public boolean d(d2.v format) {
        return false;
    }
}
