/*
 * Decides whether search work stays on the phone, gated by the LOCAL_SEARCH setting that on()
 * reads. The gated entries hand back the caller's value unchanged when the switch is off or the
 * input is absent. Otherwise they report a HookStatus count and return a value that keeps the
 * lookup local: true, a null query, or an extra line added to the empty-result text. phones passes
 * accepted queries to PhoneMatch.run with the replaceable lookup, which by default is lookUp
 * calling the Searcher directly.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import search.Searcher;

public final class LocalSearch {
    private static final String KEPT = "search lookup kept on the phone";
    /**
     * Volatile and not final, so code in this package can replace it. Each phones call reads its
     * current value.
     */
    static volatile PhoneMatch.Lookup lookup = LocalSearch::lookUp;

    private LocalSearch() {
    }

    public static boolean keep() {
        if (!on()) {
            return false;
        }
        HookStatus.counted("Disable draft link previews", KEPT);
        return true;
    }

    public static String sent(String query) {
        // A null query is passed straight through without reading the switch. When the switch is
        // on, null is returned in place of the query.
        if (query == null || !on()) {
            return query;
        }
        HookStatus.counted("Disable draft link previews", KEPT);
        return null;
    }

    public static boolean keepsText(String text) {
        // Empty text counts as nothing to keep, so it returns false without reading the switch.
        if (text == null || text.isEmpty() || !on()) {
            return false;
        }
        HookStatus.counted("Disable draft link previews", KEPT);
        return true;
    }

    public static boolean phones(Object search, String query, boolean replace, boolean input,
                                 boolean dialogs, boolean channels, boolean groups, long interval,
                                 boolean global, int type, int selected, long pin, Runnable done) {
        // PhoneMatch.wanted runs first, so the switch is only read, and reported as invoked, for
        // queries it accepts.
        if (!PhoneMatch.wanted(search, query, interval) || !on()) {
            return false;
        }
        // The replace flag is not passed on to the phone lookup.
        return PhoneMatch.run(lookup, "Disable draft link previews", search, query, input, dialogs,
                channels, groups, interval, global, type, selected, pin, done);
    }

    public static String emptyText(String text) {
        if (text == null || !on()) {
            return text;
        }
        // If the localized line can't be built, the original text is returned instead of passing
        // the error to the caller.
        try {
            return text + "\n" +
                    L10n.t("Only chats and contacts on this phone were searched.");
        } catch (Throwable ex) {
            HookStatus.threw("Disable draft link previews", "search empty line", ex);
            return text;
        }
    }

    private static boolean on() {
        HookStatus.invoked("Disable draft link previews");
        // Any failure while reading the setting turns the feature off for this call.
        try {
            return Utils.settingsReady() && Settings.LOCAL_SEARCH.get();
        } catch (Throwable ex) {
            HookStatus.threw("Disable draft link previews", "local search switch read", ex);
            return false;
        }
    }

    /**
     * A search object that is not a Searcher throws ClassCastException here. Every argument,
     * including replace, is forwarded as given.
     */
    public static void lookUp(Object search, String query, boolean replace, boolean input,
                              boolean dialogs, boolean channels, boolean groups, long interval,
                              boolean global, int type, int selected, long pin, Runnable done) {
        ((Searcher) search).search(query, replace, input, dialogs, channels, groups, interval, global, type,
                selected, pin, done);
    }
}
