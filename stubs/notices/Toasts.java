// Stand-in for the host app's Toasts: only the members this project calls.
package notices;

import android.content.Context;

public class Toasts {
    public static void show(Context context, String text) {
    }
}
