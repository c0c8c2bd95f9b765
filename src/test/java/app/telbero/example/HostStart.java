package app.telbero.example;

import android.app.Activity;
import android.app.DialogFragment;
import android.preference.Preference;
import android.widget.ListView;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.ReleaseCheck;
import app.telbero.extension.telegram.settings.SettingsEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host app's part and no more. The host is a messenger app that no registry
 * serves; here Robolectric plays Android and this class plays the host's launch. Run with
 * {@code mvn -Pstart test}; with {@code -Dtelbero.release.server=http://127.0.0.1:PORT} the release
 * check asks the release server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("host: started " + activity.getClass().getSimpleName());
        // The host's launch hands the extension its context, then lets it start its own work.
        Utils.setContext(activity.getApplicationContext());
        // It hands in the activity it started, where settings left open by a restart open again.
        SettingsEntry.onLaunched(activity);
        ReleaseCheck.onTelegramStart();
        System.out.println("host: release check " + (ReleaseCheck.isRunning() ? "started" : "not due or off"));
        // The host's settings row opens TelbeRo's settings.
        System.out.println("host: opening " + SettingsEntry.nativeSettingsTitle());
        SettingsEntry.openFromNative(activity);
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("telbero_settings");
        System.out.println("host: settings dialog " + (dialog != null && dialog.getDialog().isShowing() ? "shown" : "not shown"));
        if (dialog == null) return;
        ListView list = dialog.getDialog().findViewById(android.R.id.list);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            System.out.println("  row: " + ((Preference) list.getAdapter().getItem(i)).getTitle());
        }
    }
}
