// Stand-in for the host app's LocaleController: only the members this project calls.
package org.telegram.messenger;

import java.util.Locale;

public class LocaleController {
    /** The stand-in has no transliteration tables: the text comes back as it is. */
    public String getTranslitString(String text, boolean onlyEnglish, boolean ru) {
        return text;
    }

    /** The stand-in has no plural rules: the count and the key come back. */
    public static String formatPluralString(int count, String key) {
        return count + " " + key;
    }

    private static LocaleController instance;

    public Locale currentLocale = Locale.getDefault();

    public static synchronized LocaleController getInstance() {
        if (instance == null) {
            instance = new LocaleController();
        }
        return instance;
    }

    /** The app's string with this resource id; the fallback without an app or without that string. */
    public static String getString(int res, String fallback) {
        try {
            String text = hd.L0(res);
            return text == null ? fallback : text;
        } catch (android.content.res.Resources.NotFoundException e) {
            return fallback;
        }
    }

    /** getString under another name. */
    public static String M0(int res, String fallback) {
        return getString(res, fallback);
    }

    /** The app's string with this resource id (the fallback without it) formatted with the arguments. */
    public static String formatString(String key, String fallback, int res, Object... args) {
        String format = getString(res, fallback);
        return format == null ? null : String.format(format, args);
    }

    /** The date, in seconds as the host keeps it, as date and time text; the stand-in says no "today". */
    public static String formatDateTime(long date, boolean useToday) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT,
                getInstance().currentLocale).format(new java.util.Date(date * 1000L));
    }

    public static class LocaleInfo {
        public String langCode;
    }

    public LocaleInfo currentLocaleInfo;

    public void applyLanguage(LocaleInfo localeInfo, boolean override, boolean init, int currentAccount) {
        currentLocaleInfo = localeInfo;
    }

    public static boolean isRTL;

    public java.text.DateFormat getWeekdayFormat() {
        return new java.text.SimpleDateFormat("EEE", currentLocale);
    }

    public java.text.DateFormat getDayMonthFormat() {
        return new java.text.SimpleDateFormat("d MMM", currentLocale);
    }

    public java.text.DateFormat getDayMonthYearFormat() {
        return new java.text.SimpleDateFormat("d MMM yyyy", currentLocale);
    }

    /** The stand-in has no plural rules: the count, its thousands split by the separator, and the key come back. */
    public static String formatPluralSeparated(char separator, String key, int count) {
        return String.format(Locale.ROOT, "%,d", count).replace(',', separator) + " " + key;
    }

    public static String localizedString(int res, String fallback) {
        return getString(res, fallback);
    }

    public static String formatLocalizedString(String key, String fallback, int res, Object... args) {
        return formatString(key, fallback, res, args);
    }

    /** The stand-in has no plural rules: the count and the key come back. */
    public static String getPluralString(int count, String key, Object... args) {
        return count + " " + key;
    }

    /** The number as plain text. */
    public static String formatShortNumber(Object out, int number) {
        return String.valueOf(number);
    }
}
