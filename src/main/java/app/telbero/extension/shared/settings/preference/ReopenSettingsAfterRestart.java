/*
 * Remembers which settings page was open before an app restart and reopens it once on the next
 * start, if the restart was recent. restartInto() stores the page and the elapsedRealtime() clock,
 * then calls the restarter; reopenIfPending() reads and deletes the record through takeFresh() and
 * passes a fresh page to the opener. changesWaiting() counts changes that still need a restart.
 */
package app.telbero.extension.shared.settings.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BaseSettings;
import app.telbero.extension.shared.settings.TelbeRoPause;
import app.telbero.extension.shared.settings.Setting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ReopenSettingsAfterRestart {

    public static final long MAX_AGE_MILLIS = 90 * 1000;

    static final String PAGE_KEY = "hush_reopen_settings_page";

    static final String TIME_KEY = "hush_reopen_settings_at";

    public interface Opener {
        void open(String pageIdentifier);
    }

    public interface Restarter {
        void restart(Context context);
    }

    private static final Restarter APP_RESTART = Utils::restartApp;

    private static volatile Restarter restarter = APP_RESTART;

    private ReopenSettingsAfterRestart() {
    }

    public static void setRestarterForTests(@Nullable Restarter restarter) {
        ReopenSettingsAfterRestart.restarter = restarter == null ? APP_RESTART : restarter;
    }

    /**
     * commit() writes synchronously, so the record is saved before restartInto() restarts the app;
     * a null page is stored as an empty string.
     */
    public static boolean remember(SharedPreferences store, String pageIdentifier, long nowMillis) {
        return store.edit()
                .putString(PAGE_KEY, pageIdentifier == null ? "" : pageIdentifier)
                .putLong(TIME_KEY, nowMillis)
                .commit();
    }

    @Nullable
    public static String takeFresh(SharedPreferences store, long nowMillis) {
        if (!store.contains(PAGE_KEY) && !store.contains(TIME_KEY)) {
            return null;
        }

        String page;
        long when;
        try {
            page = store.getString(PAGE_KEY, null);
            when = store.getLong(TIME_KEY, -1);
        } catch (ClassCastException ex) {
            page = null;
            when = -1;
        }
        // Both keys are removed before any check, so a record is used at most once, even when
        // stale.
        store.edit().remove(PAGE_KEY).remove(TIME_KEY).commit();

        // A negative age means the clock is behind the stored time, as after a reboot. Example:
        // stored at 100000 ms, now 150000 gives age 50000 and the page; now 190000 gives 90000 and
        // null.
        long age = nowMillis - when;
        if (page == null || when < 0 || age < 0 || age >= MAX_AGE_MILLIS) {
            return null;
        }
        return page;
    }

    public static boolean reopenIfPending(SharedPreferences store, long nowMillis, Opener opener) {
        String page = takeFresh(store, nowMillis);
        if (page == null) {
            return false;
        }
        opener.open(page);
        return true;
    }

    public static boolean reopenIfPending(Opener opener) {
        try {
            return reopenIfPending(store(), SystemClock.elapsedRealtime(), opener);
        } catch (Exception ex) {
            Logger.printInfo(() -> "Could not read where settings were before the restart", ex);
            return false;
        }
    }

    public static void restartInto(Context context, String pageIdentifier) {
        try {
            remember(store(), pageIdentifier, SystemClock.elapsedRealtime());
        } catch (Exception ex) {
            // The restart still happens; the page just won't reopen.
            Logger.printInfo(() -> "Could not remember the settings page before restarting", ex);
        }
        restarter.restart(context);
    }

    /**
     * Pause and safe-mode keys are not counted; one is added if this run's pause state differs
     * from the next start's, which needs a context.
     */
    public static int changesWaiting(Context context) {
        int count = 0;
        Set<String> pending = AbstractPreferenceFragment.restartPending;
        List<String> snapshot;
        // Copied under the set's lock so the loop neither holds it nor sees concurrent changes.
        synchronized (pending) {
            snapshot = new ArrayList<>(pending);
        }
        for (String key : snapshot) {
            if (BaseSettings.PAUSED.key.equals(key) || BaseSettings.SAFE_MODE.key.equals(key)) {
                continue;
            }
            count++;
        }
        if (context != null && TelbeRoPause.isPaused() != TelbeRoPause.pausesNextStart(context)) {
            count++;
        }
        return count;
    }

    private static SharedPreferences store() {
        return Setting.preferences.preferences;
    }
}
