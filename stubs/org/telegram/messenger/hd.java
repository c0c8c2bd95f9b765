// Stand-in for the host app's hd (LocaleController): only the members this project calls.
package org.telegram.messenger;

import android.app.ActivityThread;
import android.app.Application;

public class hd {
    public static volatile hd d0;

    /** getInstance. */
    public static hd E0() {
        hd local = d0;
        if (local == null) {
            synchronized (hd.class) {
                local = d0;
                if (local == null) d0 = local = new hd();
            }
        }
        return local;
    }

    /** getString: the app's string with this resource id, or null without an app. */
    public static String L0(int res) {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : app.getString(res);
    }

    /** formatString. */
    public static String Z(int res, Object... args) {
        String format = L0(res);
        return format == null ? null : String.format(format, args);
    }

    /** formatString with a key and fallback. */
    public static String a0(String key, String fallback, int res, Object... args) {
        String format = L0(res);
        if (format == null) format = fallback;
        return format == null ? null : String.format(format, args);
    }
}
