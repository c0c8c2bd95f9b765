// Stand-in for the host app's UiUtils: only the members this project calls.
package org.telegram.messenger;

import android.os.Handler;
import android.os.Looper;

public class UiUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
