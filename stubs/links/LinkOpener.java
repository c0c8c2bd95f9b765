// Stand-in for the host app's LinkOpener: only the members this project calls.
package links;

import android.content.Context;

public class LinkOpener {
    public static void open(Context context, String url) {
    }
}
