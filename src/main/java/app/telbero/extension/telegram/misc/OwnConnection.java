/*
 * Turns on Telegram's Keep-Alive Service and Background Connection settings when a push sign-up is
 * refused or UnifiedPush is in use, and clears them again after a sign-up succeeds. turnOn writes
 * a marker into this extension's own preferences before touching Telegram's, and handBack removes
 * Telegram's keys only while that marker is present, so values the user chose in Telegram are left
 * alone. The public entry points return early when settings aren't ready, the extension is paused
 * or their feature setting is off, and they report any throwable through HookStatus instead of
 * letting it escape.
 */
package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.shared.settings.TelbeRoPause;
import app.telbero.extension.telegram.settings.Settings;

import java.util.function.Function;

public final class OwnConnection {

    /**
     * Telegram's preferences file and the two boolean keys written here; turnOn treats the mere
     * presence of either key as a choice already made.
     */
    static final String TELEGRAM_PREFS = "Notifications";
    static final String KEEP_ALIVE = "pushService";
    static final String BACKGROUND = "pushConnection";

    /**
     * This extension's own file: TURNED_ON marks that the Telegram keys were written here, and
     * BESIDE_UNIFIED_PUSH that this happened for UnifiedPush.
     */
    static final String PREFS = "telbero_own_connection";
    static final String TURNED_ON = "turned_on";
    static final String BESIDE_UNIFIED_PUSH = "beside_unified_push";

    // Telegram's notification preferences and this extension's own record.
    static Function<Context, SharedPreferences> telegramStore =
            ctx -> ctx.getSharedPreferences(TELEGRAM_PREFS, Context.MODE_PRIVATE);
    static Function<Context, SharedPreferences> store =
            ctx -> ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

    // Makes Telegram pick up a changed connection setting.
    static Runnable apply = OwnConnection::applyInTelegram;

    private OwnConnection() {
    }

    /**
     * A true result hands the connection back, and a false one turns it on as a refused sign-up;
     * both use the context from Utils and do nothing when it is null.
     */
    public static void answered(boolean ok) {
        try {
            if (!Utils.settingsReady() || TelbeRoPause.isPaused()
                    || !Settings.REPAIR_FIREBASE_PUSH.get()) return;
            var ctx = Utils.getContext();
            if (ctx == null) return;
            if (ok) {
                handBack(ctx);
            } else {
                turnOn(ctx, "Repair Firebase push registration", false);
            }
        } catch (Throwable t) {
            HookStatus.threw("Repair Firebase push registration", "Telegram's own connection", t);
        }
    }

    /**
     * Uses the caller's context rather than the one from Utils, and records the change as made
     * beside UnifiedPush.
     */
    public static void besideUnifiedPush(@Nullable Context context) {
        try {
            if (context == null || !Utils.settingsReady() || TelbeRoPause.isPaused()
                    || !Settings.UNIFIED_PUSH.get()) return;
            turnOn(context, "UnifiedPush notifications", true);
        } catch (Throwable t) {
            HookStatus.threw("UnifiedPush notifications", "Telegram's own connection", t);
        }
    }

    /**
     * The marker is committed before Telegram's keys, so whenever Telegram holds values written
     * here the marker exists too and handBack can find them.
     */
    private static void turnOn(Context ctx, String feature, boolean beside) {
        var prefs = telegramStore.apply(ctx);
        // contains is used rather than getBoolean, so a key saved as false also counts as set; the
        // counter only moves when no marker shows the values came from here.
        if (prefs.contains(KEEP_ALIVE) || prefs.contains(BACKGROUND)) {
            // Keep-Alive Service or Background Connection is already set: leave it be.
            if (!store.apply(ctx).getBoolean(TURNED_ON, false))
                HookStatus.counted(feature, "own connection left as set in Telegram");
            return;
        }
        // Roll back whatever did take if one of the writes fails.
        var record = store.apply(ctx).edit().putBoolean(TURNED_ON, true);
        if (beside) record = record.putBoolean(BESIDE_UNIFIED_PUSH, true);
        // commit writes synchronously and returns false on failure; the removal then clears any
        // half-written marker, and its own result is ignored.
        if (!record.commit()) {
            store.apply(ctx).edit().remove(TURNED_ON).remove(BESIDE_UNIFIED_PUSH).commit();
            HookStatus.counted(feature, "own connection not saved");
            return;
        }
        // On this failure both files are cleared, so neither a lone marker nor lone Telegram keys
        // remain.
        if (!prefs.edit().putBoolean(KEEP_ALIVE, true)
                        .putBoolean(BACKGROUND, true).commit()) {
            prefs.edit().remove(KEEP_ALIVE).remove(BACKGROUND).commit();
            store.apply(ctx).edit().remove(TURNED_ON).remove(BESIDE_UNIFIED_PUSH).commit();
            HookStatus.counted(feature, "own connection not saved");
            return;
        }
        if (beside) {
            HookStatus.counted(feature, "own connection kept on beside UnifiedPush");
            Logger.printInfo(() -> "UnifiedPush in use: Keep-Alive Service and Background "
                    + "Connection turned on beside it");
        } else {
            HookStatus.counted(feature, "own connection turned on for a refused sign-up");
            Logger.printInfo(() -> "Push sign-up refused: Keep-Alive Service and Background "
                    + "Connection turned on");
        }
        apply.run();
    }

    /**
     * Undoes turnOn only when the marker is set; an active UnifiedPush endpoint returns before
     * anything is read, leaving the marker for a later call.
     */
    private static void handBack(Context ctx) {
        // UnifiedPush still owns delivery, so the keep-alive service stays on.
        if (UnifiedPush.activeEndpoint() != null) return;
        var ours = store.apply(ctx);
        if (!ours.getBoolean(TURNED_ON, false)) return;
        var prefs = telegramStore.apply(ctx);
        // Only hand back while both are still on.
        if (prefs.getBoolean(KEEP_ALIVE, false) && prefs.getBoolean(BACKGROUND, false)) {
            // A failed removal returns before the marker is cleared, so the next successful answer
            // tries again.
            if (!prefs.edit().remove(KEEP_ALIVE).remove(BACKGROUND).commit()) return;
            HookStatus.counted("Repair Firebase push registration", "own connection handed back to push");
            Logger.printInfo(() -> "Push sign-up accepted: Keep-Alive Service and Background "
                    + "Connection back to Telegram's defaults");
            apply.run();
        }
        // Also reached when the user has turned either setting off, so the marker is dropped
        // without touching Telegram's keys.
        ours.edit().remove(TURNED_ON).remove(BESIDE_UNIFIED_PUSH).commit();
    }

    // Null means the answer could not be read.
    @Nullable
    public static Boolean bothOn(@Nullable Context context) {
        if (context == null) return null;
        try {
            var prefs = telegramStore.apply(context);
            // Missing keys read as false, so a pair that was never set gives false, not null.
            return prefs.getBoolean(KEEP_ALIVE, false) && prefs.getBoolean(BACKGROUND, false);
        } catch (Throwable t) {
            return null;
        }
    }

    // Whether this extension turned the connection on.
    public static boolean turnedOnHere(@Nullable Context context) {
        if (context == null) return false;
        try {
            return store.apply(context).getBoolean(TURNED_ON, false);
        } catch (Throwable t) {
            return false;
        }
    }

    // Whether this extension turned the connection on beside UnifiedPush.
    public static boolean turnedOnBesideUnifiedPush(@Nullable Context context) {
        if (context == null) return false;
        try {
            var prefs = store.apply(context);
            return prefs.getBoolean(TURNED_ON, false)
                    && prefs.getBoolean(BESIDE_UNIFIED_PUSH, false);
        } catch (Throwable t) {
            return false;
        }
    }

    // On the main thread, tell Telegram to start the keep-alive service and re-apply the
    // connection setting.
    private static void applyInTelegram() {
        // Everything below runs later on the main looper, so apply returns at once and failures
        // are counted from the posted task rather than thrown to the caller.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Classes and members are found by name at run time through HostNames; any failed
                // lookup or invoke lands in the catch below.
                var appClass = Class.forName("org.telegram.messenger.u0");
                HostNames.method(appClass, "startPushService").invoke(null);
                var account = HostNames.field(Class.forName("org.telegram.messenger.c20"),
                        "selectedAccount").getInt(null);
                var connectionsClass = Class.forName("org.telegram.tgnet.ConnectionsManager");
                var manager = HostNames.method(connectionsClass, "getInstance", int.class)
                        .invoke(null, account);
                // The flag is read and handed straight back to the setter, so its value is not
                // changed here.
                var enabled = (boolean) HostNames.method(connectionsClass, "isPushConnectionEnabled")
                        .invoke(manager);
                HostNames.method(connectionsClass, "setPushConnectionEnabled", boolean.class)
                        .invoke(manager, enabled);
            } catch (Throwable t) {
                HookStatus.counted("Repair Firebase push registration", "own connection waits for the next start");
                Logger.printException(() -> "Couldn't apply Telegram's own connection now", t);
            }
        });
    }
}
