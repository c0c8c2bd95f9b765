package app.telbero.extension.shared.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Whether TelbeRo is paused. A pause, by {@link BaseSettings#PAUSED} or
 * {@link BaseSettings#SAFE_MODE}, is read once when the app starts and holds for the whole run; a
 * change to either takes effect at the next start.
 */
public final class TelbeRoPause {

    private static volatile boolean paused;

    private TelbeRoPause() {
    }

    /** Whether this run is paused. */
    public static boolean isPaused() {
        return paused;
    }

    /** Whether the next start will be paused, from what is saved now. */
    public static boolean pausesNextStart(@Nullable Context context) {
        if (context == null) return false;
        return pausesWith(context.getSharedPreferences(Setting.preferences.name, Context.MODE_PRIVATE));
    }

    /** Called at the app's start, when the host hands in its context: reads this run's pause. */
    public static void started(Context context) {
        paused = pausesNextStart(context);
    }

    private static boolean pausesWith(SharedPreferences store) {
        return saved(store, BaseSettings.PAUSED) || saved(store, BaseSettings.SAFE_MODE);
    }

    private static boolean saved(SharedPreferences store, BooleanSetting setting) {
        try {
            return store.getBoolean(setting.key, setting.defaultValue);
        } catch (ClassCastException ex) {
            return setting.defaultValue;
        }
    }
}
