// Stand-in for the host app's Notices: only the members this project calls.
package notices;

import android.content.Context;

public class Notices {
    public static void show(Context context, String text) {
    }
}
