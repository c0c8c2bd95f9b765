// Stand-in for the host app's LinkOpener: only the members this project calls.
package browser;

import android.content.Context;
import android.net.Uri;

public class LinkOpener {
    public static void openUrl(Context context, Uri uri, boolean inApp, boolean tryTelegraph) {
    }
}
