package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;
import app.telbero.extension.telegram.settings.SettingsEntry;

import java.util.Locale;

import org.telegram.messenger.c20;
import org.telegram.messenger.g20;
import org.telegram.messenger.hd;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.fd1;
import org.telegram.ui.lf0;

/**
 * The side menu: when a swipe may open it, the labels of its rows, and what
 * each row opens.
 */
public final class SideMenu {

    /** Intent action the new-message row starts. */
    static final String NEW_MESSAGE = "new_dialog";

    /** Deep link to the call log. */
    static final String CALLS_LINK = "tg://calllog";

    /** Deep link to a user's chat; with the own user id it opens Saved Messages. */
    static final String SAVED_LINK = "tg://openmessage?user_id=";

    /** Deep link to Telegram's settings. */
    static final String SETTINGS_LINK = "tg://settings";

    /** Telegram's English names, used where a localized label is missing or empty. */
    static final String[] FALLBACK = {
            "My Profile", "New Message", "Contacts", "Calls", "Saved Messages", "Settings",
    };

    /** Main screen page the profile row turns to. */
    static final int PROFILE = 3;

    /**
     * Runs the row actions; volatile so a swap is seen on every thread. The method reference fills
     * start, the only abstract method of Opener.
     */
    static volatile Opener opener = Activity::startActivity;

    /**
     * Every Gates method has a default, so this empty subclass uses all the built-in checks.
     */
    static volatile Gates gates = new Gates() {};

    /** The last {@code downTime} logged, so one decision prints once, not on every {@code ACTION_MOVE}. */
    private static long loggedSwipe = Long.MIN_VALUE;

    /**
     * Static members only; never instantiated.
     */
    private SideMenu() {
    }

    /**
     * On a move that isn't tracked yet, arms the side menu when it is on, the
     * main screen shows its first page and the chat list lets the swipe go.
     */
    public static void swipeStarts(Object screen, MotionEvent event, boolean started) {
        if (started || screen == null || event == null) return;
        // Only a move decides. Down, up and cancel pass through untouched.
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) return;
        try {
            // Read the volatile once, so every check of this move uses the same Gates even if it
            // is swapped midway.
            Gates gates = SideMenu.gates;
            Object layout = gates.screen(screen);
            // The View check guards the cast when arming below. A null layout means the fragment
            // isn't the main screen, so the swipe is left alone.
            if (layout == null || !(screen instanceof View) || !on()) return;

            // Page 0 is the first page; the menu opens only there.
            int page = gates.page(layout);
            if (page != 0) {
                turnedDown(event, "the main screen shows page " + page);
                return;
            }
            // Reached only when screen is an fd1, because screen() returns null for anything else.
            // The cast in mayOpen relies on that.
            if (!gates.mayOpen(screen, event)) {
                turnedDown(event, "the chat list keeps this swipe");
                return;
            }
            // A null reason logs that the menu opens.
            turnedDown(event, null);
            gates.arm(layout, (View) screen, event);

        } catch (Throwable e) {
            // Any throwable is reported and swallowed, so the host's touch handling goes on.
            HookStatus.threw("Hide Contacts tab", "side menu swipe", e);
        }
    }

    /** Logs whether a swipe opens the menu, once per gesture; a null reason means it opens. */
    private static void turnedDown(MotionEvent event, String reason) {
        long started = event.getDownTime();
        // All events of one gesture share its downTime, so this logs once per gesture. The
        // MIN_VALUE start lets the first gesture always log.
        if (started == loggedSwipe) return;
        loggedSwipe = started;
        Logger.printDebug(() -> reason == null
                ? "Side menu: a swipe back on the first page opens it"
                : "Side menu: not opening, " + reason);
    }

    /** Passes a back press to {@link SideMenuPanel}; false if that fails. */
    public static boolean back(Object screen, boolean menuDismissArrow) {
        try {
            return SideMenuPanel.back(screen, menuDismissArrow);
        } catch (Throwable e) {
            HookStatus.threw("Hide Contacts tab", "side menu back", e);
            // A failed back press reports false, as if the panel hadn't handled it.
            return false;
        }
    }

    /** Whether the side menu setting is on; false until settings are ready. */
    public static boolean on() {
        // Counted even when the setting is off or not yet readable.
        HookStatus.invoked("Hide Contacts tab");
        try {
            // settingsReady is checked first, so SIDE_MENU is never read before settings load.
            return Utils.settingsReady() && Settings.SIDE_MENU.get();
        } catch (Throwable e) {
            HookStatus.threw("Hide Contacts tab", "side menu switch", e);
            return false;
        }
    }

    /** A label for every {@link Row}, in row order. */
    public static String[] rowLabels() {
        String[] live;

        try {
            live = labels();
        } catch (Throwable e) {
            HookStatus.threw("Hide Contacts tab", "side menu labels", e);
            live = null;
        }

        // Sized to all rows. The loop fills the first six, and the four lines after it fill the
        // rest.
        String[] labels = new String[Row.values().length];

        for (int i = 0; i < FALLBACK.length; i++) {
            // A null or short live array gives null here. When labels() throws, all six rows get
            // their English names.
            String label = live != null && i < live.length ? live[i] : null;
            // A null or empty label takes the English name at the same index, e.g. an empty
            // live[3] becomes "Calls".
            labels[i] = label == null || label.isEmpty() ? FALLBACK[i] : label;
        }

        // The remaining rows come from their own sources, indexed by ordinal, so Row order must
        // match.
        labels[Row.ARCHIVE.ordinal()] = LaunchFolder.archiveTitle();
        labels[Row.ADMINS.ordinal()]  = AdminChats.rowLabel();
        labels[Row.HUSH.ordinal()]    = SettingsEntry.nativeSettingsTitle();
        labels[Row.DOWNLOADS.ordinal()] = L10n.t("Downloads");
        return labels;
    }

    /** Runs a row's action and counts it. */
    public static void open(Row row, Object screen, Activity activity) {
        // In the case bodies, PROFILE and NEW_MESSAGE resolve to this class's constants (page 3,
        // the action string), not to Row values. The count name is the lowercased row name, e.g.
        // NEW_MESSAGE becomes "side menu opened new message". A null row throws here.
        switch (row) {
            case PROFILE:      opener.turnTo(screen, PROFILE);                   break;
            case NEW_MESSAGE:  opener.start(activity, action(activity, NEW_MESSAGE)); break;
            case CONTACTS:
                // With MainTabs on, the contacts row starts the new-message action; otherwise it
                // turns the main screen to page 1.
                if (MainTabs.on()) opener.start(activity, action(activity, NEW_MESSAGE));
                else               opener.turnTo(screen, 1);
                break;
            case CALLS:        opener.start(activity, link(activity, CALLS_LINK)); break;
            case SAVED:        {
                long id = selfId(screen);
                // An id of 0 opens nothing and isn't counted.
                if (id == 0) return;
                opener.start(activity, link(activity, SAVED_LINK + id));
                break;
            }
            case SETTINGS:     opener.start(activity, link(activity, SETTINGS_LINK)); break;
            // Not counted when the archive didn't open.
            case ARCHIVE:      if (!LaunchFolder.openArchive()) return;           break;
            case ADMINS:       AdminChats.toggle();                               break;
            case HUSH:         opener.hushSettings(activity);                     break;
            // Last case, so no break is needed.
            case DOWNLOADS:    opener.downloads(activity);
        }
        // Rows that bail out early are not counted.
        HookStatus.counted("Hide Contacts tab", "side menu opened "
                + row.name().toLowerCase(Locale.ROOT).replace('_', ' '));
    }

    /** A view intent for the link, aimed at this activity's own class. */
    public static Intent link(Activity activity, String link) {
        // Naming this activity's own class makes the intent explicit. The link comes back to this
        // activity and is not offered to other apps.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(activity, activity.getClass().getName());
    }

    /** An intent with the given action, aimed at this activity's own class. */
    public static Intent action(Activity activity, String action) {
        return new Intent(action).setClassName(activity, activity.getClass().getName());
    }

    /** Shows the main screen's account list at the anchor. */
    public static void accounts(Object screen, View anchor) {
        ((lf0) screen).p0(anchor);
    }

    /** The current account's display name, or null without a user. */
    public static String selfName(Object screen) {
        TLRPC.User self = c20.i(((lf0) screen).getCurrentAccount()).f();
        // A null user gives a null name rather than throwing.
        return self == null ? null : g20.p(self);
    }

    /** The current account's user id. */
    public static long selfId(Object screen) {
        return c20.i(((lf0) screen).getCurrentAccount()).e();
    }

    /** Turns the main screen to a page, if it has its tabs. */
    public static void turnTo(Object screen, int page) {
        lf0 main = (lf0) screen;

        // Without c the main screen has no tabs, and the call does nothing.
        if (main.c != null) {
            main.c.C(page);
            main.r0(page, true);
        }
    }

    /** What the rows do; replaceable so the actions can be swapped out. */
    public interface Opener {
        default void turnTo(Object screen, int page) {
            SideMenu.turnTo(screen, page);
        }

        default void hushSettings(Activity activity) {
            SettingsEntry.openFromNative(activity);
        }

        default void downloads(Activity activity) {
            DownloadManager.show(activity);
        }

        default void accounts(Object screen, View anchor) {
            SideMenu.accounts(screen, anchor);
        }

        /**
         * The only abstract method; a lambda or method reference can fill it.
         */
        void start(Activity activity, Intent intent);
    }

    /** The checks a swipe passes before the menu is armed; replaceable for the same reason. */
    public interface Gates {

        /** The main screen the layout shows, or null. */
        default Object screen(Object screen) {
            return SideMenu.screen(screen);
        }

        default int page(Object layout) {
            return MainTabs.page(layout);
        }

        default boolean mayOpen(Object screen, MotionEvent event) {
            return SideMenu.mayOpen(screen, event);
        }

        default void arm(Object layout, View anchor, MotionEvent event) {
            SideMenuPanel.arm(layout, anchor, event);
        }
    }

    /**
     * Throws ClassCastException unless screen is an fd1.
     */
    public static boolean mayOpen(Object screen, MotionEvent event) {
        return ((fd1) screen).g(event);
    }

    /** The layout's current fragment when it is the main screen, else null. */
    public static Object screen(Object screen) {
        // Null unless the layout is an fd1 whose b0 is an lf0.
        return screen instanceof fd1
                && ((fd1) screen).b0 instanceof lf0
                ? ((fd1) screen).b0 : null;
    }

    /** Telegram's localized names for the first six rows, in row order. */
    public static String[] labels() {
        // Order must match FALLBACK and the first six Row values.
        return new String[] {
                hd.L0(2131748301),
                hd.L0(2131748269),
                hd.L0(2131751780),
                hd.L0(2131752596),
                hd.L0(2131745902),
                hd.L0(2131745496),
        };
    }

    /**
     * Ordinals index rowLabels. The first six must stay in FALLBACK order, and the last four are
     * set by ordinal.
     */
    public enum Row {
        PROFILE,
        NEW_MESSAGE,
        CONTACTS,
        CALLS,
        SAVED,
        SETTINGS,
        ARCHIVE,
        ADMINS,
        HUSH,
        DOWNLOADS
    }
}
