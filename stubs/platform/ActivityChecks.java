// Stand-in for the host app's ActivityChecks: only the members this project calls.
package platform;

import android.app.Activity;

public class ActivityChecks {
    public static boolean canResume(Activity activity) {
        return false;
    }
}
