// Stand-in for Play services' e: only the members this project calls.
package m6;

import android.content.Context;

public class e {
    public int d(Context context, int errorCode) {
        return 0;
    }
}
