package app.telbero.extension.telegram.settings;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Logger;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.preference.ReopenSettingsAfterRestart;

import java.lang.ref.WeakReference;

/**
 * Where the host opens TelbeRo's settings: its settings row, the chat list title, the side menu
 * and the shortcut all call {@link #openFromNative(Activity)}.
 */
public final class SettingsEntry {

    private SettingsEntry() {
    }

    /** Fragment tag of the settings dialog, so a second open finds the first. */
    static final String TAG = "telbero_settings";

    /** The activity the dialog was last shown on. */
    private static WeakReference<Activity> shownOn = new WeakReference<>(null);

    /**
     * Shows the settings on {@code activity}: at the page that was open before a restart TelbeRo
     * asked for, when one is waiting and still fresh, else at the root of the list.
     */
    public static void openFromNative(Activity activity) {
        // A second tap while the settings show leaves the open dialog alone.
        if (!shows(activity)) return;
        String[] page = {""};
        ReopenSettingsAfterRestart.reopenIfPending(waiting -> page[0] = waiting);
        show(activity, page[0]);
    }

    /**
     * The host's launch hands in the activity it started: when a restart TelbeRo asked for left a
     * page waiting, and it is still fresh, the settings open again at that page.
     */
    public static void onLaunched(Activity activity) {
        if (shows(activity)) ReopenSettingsAfterRestart.reopenIfPending(page -> show(activity, page));
    }

    /** Whether the settings can show on {@code activity}, and don't show there already. */
    private static boolean shows(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity.getFragmentManager().findFragmentByTag(TAG) == null;
    }

    private static void show(Activity activity, String page) {
        try {
            SettingsDialog.onPage(page).show(activity.getFragmentManager(), TAG);
            // Added now rather than later, so a second open at once finds it by its tag.
            activity.getFragmentManager().executePendingTransactions();
        } catch (Exception ex) {
            Logger.printException(() -> "Could not open TelbeRo settings", ex);
        }
    }

    /** The name of the row that opens the settings in the host's own menus. */
    public static String nativeSettingsTitle() {
        return L10n.t("TelbeRo settings");
    }

    /** Called each time the dialog comes to the foreground. */
    public static void onDialogShown(@Nullable Activity activity) {
        shownOn = new WeakReference<>(activity);
    }

    /**
     * Called when the user closes the settings. Changes that only take effect after a restart
     * are pointed out once more, since the restart row leaves with the dialog.
     */
    public static void onClosedByUser() {
        Activity activity = shownOn.get();
        Context context = activity != null ? activity : Utils.getContext();
        shownOn = new WeakReference<>(null);
        int waiting = ReopenSettingsAfterRestart.changesWaiting(context);
        if (waiting > 0) {
            Utils.showToastLong(L10n.quantity(waiting,
                    "Restart Telegram to apply %1$d change.",
                    "Restart Telegram to apply %1$d changes.", waiting));
        }
    }
}
