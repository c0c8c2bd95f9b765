// Stand-in for the host app's LocaleController: only the members this project calls.
package org.telegram.messenger;

import java.util.Locale;

public class LocaleController {
    private static LocaleController instance;

    public Locale currentLocale = Locale.getDefault();

    public static synchronized LocaleController getInstance() {
        if (instance == null) {
            instance = new LocaleController();
        }
        return instance;
    }

    /** The stand-in has no translations: the given fallback comes back. */
    public static String getString(int res, String fallback) {
        return fallback;
    }

    public static String M0(int res, String fallback) {
        return fallback;
    }

    public static String formatString(String key, String fallback, int res, Object... args) {
        return fallback;
    }

    public static String formatDateTime(long date, boolean useToday) {
        return null;
    }
}
