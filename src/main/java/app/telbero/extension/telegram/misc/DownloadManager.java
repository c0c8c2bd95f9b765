package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

/**
 * The side menu's Downloads row: opens the system's list of downloads. The row is shown only
 * where an app on the phone can show that list.
 */
public final class DownloadManager {

    /** The system's action for its downloads list, as the host itself starts it. */
    static final String VIEW_DOWNLOADS = android.app.DownloadManager.ACTION_VIEW_DOWNLOADS;

    private DownloadManager() {
    }

    /** Opens the downloads list from this activity; says so when no app can show it. */
    public static void show(Activity activity) {
        if (activity == null) return;
        try {
            activity.startActivity(new Intent(VIEW_DOWNLOADS));
        } catch (ActivityNotFoundException e) {
            HookStatus.threw("Hide Contacts tab", "side menu downloads", e);
            Utils.showToastShort(L10n.t("No app on this phone shows downloads"));
        }
    }

    /** Whether the Downloads row shows: only when an app answers the downloads action. */
    public static boolean rowShown() {
        try {
            Context context = Utils.getContext();
            // Without the host's context nothing can be asked, so the row stays hidden.
            return context != null && new Intent(VIEW_DOWNLOADS)
                    .resolveActivity(context.getPackageManager()) != null;
        } catch (Throwable e) {
            HookStatus.threw("Hide Contacts tab", "side menu downloads row", e);
            return false;
        }
    }
}
