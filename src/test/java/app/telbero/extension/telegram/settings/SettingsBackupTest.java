/*
 * Tests exporting and importing settings files end to end. The export row raises a create-document
 * picker, and a hand-delivered onActivityResult writes JSON to a cache file. The import row, its
 * preview dialog and the confirm button then apply an edited copy. Edits are plain string replaces
 * on pairs such as "telbero_ghost_mode": false, so the tests rely on the exact spacing the export
 * writes. Other tests call SettingsBackup.parse, read and apply directly, swapping the static
 * writer to force a failed write. The UI helpers reuse SettingsScreenTest's page lookup, click and
 * await.
 */
package app.telbero.extension.telegram.settings;

import static app.telbero.extension.telegram.settings.SettingsScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.Setting;
import app.telbero.extension.shared.settings.preference.AbstractPreferenceFragment;
import app.telbero.extension.shared.settings.preference.ReopenSettingsAfterRestart;
import app.telbero.extension.telegram.misc.AccountGuard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.ConnectionsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {

    private Activity activity;

    @Before
    public void start() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void exportThenImportOfAChangedCopyPreviewsAndApplies() throws IOException {
        // A non-default size is committed first so the export can be checked for that exact value.
        Settings.STICKER_SIZE.saveCommitted(120);
        SettingsEntry.openFromNative(activity);
        click("action_export_settings");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        // The suggested name must be telbero-settings-, then eight digits, a dash and six digits,
        // then .json.
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE)
                .matches("telbero-settings-\\d{8}-\\d{6}\\.json"));
        File file = new File(activity.getCacheDir(), "settings.json");
        // The picker never answers under Robolectric, so the result is delivered by hand with the
        // EXPORT request code and a file URI in the cache folder.
        page().onActivityResult(SettingsBackupPreference.EXPORT, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // The file isn't written yet when onActivityResult returns, so the test waits for the
        // toast before reading it.
        await(() -> "Settings exported.".equals(ShadowToast.getTextOfLatestToast()));
        String exported = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(exported.contains("\"telbero_sticker_size\": 120"));

        // Only ghost mode is flipped, so the preview and the toast count exactly one changed
        // switch. The sticker size, imported unchanged, stays 120.
        AlertDialog preview = imports(exported.replace("\"telbero_ghost_mode\": false",
                "\"telbero_ghost_mode\": true"));
        assertTrue(shadowOf(preview).getMessage().toString().startsWith("1 switch will change."));
        assertEquals("Settings imported. 1 switch changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(Settings.GHOST_MODE.savedValue());
        // A plain switch takes effect at once, so the import asks for no restart.
        assertFalse(AbstractPreferenceFragment.restartPending.contains(Settings.GHOST_MODE.key));
        assertEquals(120, (int) Settings.STICKER_SIZE.savedValue());
        assertFalse(AbstractPreferenceFragment.settingImportInProgress);
    }

    @Test
    public void anImportFollowsTheSwitchesItChangesAndShowsTheRestartsThatWait() throws IOException {
        // restartPending is static and may still hold keys from earlier tests, so it is emptied
        // first.
        AbstractPreferenceFragment.restartPending.clear();
        // Account 1 is put on the powered-off list so that turning the master switch on through an
        // import pauses its network.
        AccountGuard.setPoweredOff(1, true);
        SettingsEntry.openFromNative(activity);
        // The snapshot is taken with the list set and the switch off, so importing it later turns
        // the switch back off.
        String before = SettingsBackup.create();

        imports(before.replace("\"telbero_power_off_accounts\": false", "\"telbero_power_off_accounts\": true")
                .replace("\"telbero_title_emoji\": \"\"", "\"telbero_title_emoji\": \"x\""));
        // The first import turns the switch on, which pauses network 1. Its title emoji change
        // leaves a restart row on the page.
        assertTrue(ConnectionsManager.pausedNetworks.contains(1));
        assertNotNull(page().findPreference(TelbeRoPreferenceFragment.RESTART));

        // Re-importing the earlier snapshot undoes both changes: the pause lifts and the title
        // emoji key leaves restartPending. The restart row must then show exactly when changes
        // still wait.
        imports(before);
        assertFalse(ConnectionsManager.pausedNetworks.contains(1));
        assertFalse(AbstractPreferenceFragment.restartPending.contains(Settings.TITLE_EMOJI.key));
        assertEquals(ReopenSettingsAfterRestart.changesWaiting(activity) > 0,
                page().findPreference(TelbeRoPreferenceFragment.RESTART) != null);
    }

    @Test
    public void applyPutsTheOldValuesBackWhenTheWriteFails() throws Exception {
        SettingsBackup.Snapshot snapshot = SettingsBackup.parse(SettingsBackup.create()
                .replace("\"telbero_ghost_mode\": false", "\"telbero_ghost_mode\": true")
                .replace("\"telbero_title_emoji\": \"\"", "\"telbero_title_emoji\": \"x\""));
        // Two keys differ from the live values, so the parsed snapshot holds two changes.
        assertEquals(2, snapshot.changes().size());
        int[] writes = {0};
        // writes is a one-element array so the lambda can count its calls; only the first call
        // throws.
        SettingsBackup.writer = values -> {
            // The first write lands in memory and then fails, as a failed commit does.
            Setting.saveAll(values);
            if (writes[0]++ == 0) throw new IOException("disk full");
        };
        try {
            SettingsBackup.apply(snapshot);
            fail();
        } catch (SettingsBackup.ApplyFailed failed) {
            assertTrue(failed.rolledBack);
        } finally {
            // Restores the static writer even if apply didn't throw, so other tests save normally.
            SettingsBackup.writer = Setting::saveAll;
        }
        assertFalse(Settings.GHOST_MODE.savedValue());
        assertEquals("", Settings.TITLE_EMOJI.savedValue());
    }

    @Test
    public void filesPastTheCapsOrOfTheWrongShapeAreRefusedWithTheirReason() throws Exception {
        String head = "{\"format\":\"telbero-settings\",\"version\":1,\"settings\":";
        // Arrays nested three deep inside a value are expected to be refused as SIZE, not FORMAT.
        // A top-level array, a settings array and a missing format field are each FORMAT.
        assertEquals(SettingsBackup.Reason.SIZE, refused(head + "{\"a\":[[[1]]]}}"));
        assertEquals(SettingsBackup.Reason.FORMAT, refused("[1]"));
        assertEquals(SettingsBackup.Reason.FORMAT, refused(head + "[]}"));
        assertEquals(SettingsBackup.Reason.FORMAT, refused("{\"version\":1,\"settings\":{}}"));
        // head holds a single 1, the version, so replace turns it into version 2.
        assertEquals(SettingsBackup.Reason.SCHEMA,
                refused(head.replace("1", "2") + "{}}"));
        // Text cut off inside a literal is DAMAGED. A string where a boolean belongs and a slash
        // in a folder name are VALUE, and a key given twice is DUPLICATE.
        assertEquals(SettingsBackup.Reason.DAMAGED, refused(head + "{\"telbero_ghost_mode\":tr"));
        assertEquals(SettingsBackup.Reason.VALUE, refused(head + "{\"telbero_ghost_mode\":\"yes\"}}"));
        assertEquals(SettingsBackup.Reason.VALUE, refused(head + "{\"telbero_gallery_folder\":\"/\"}}"));
        assertEquals(SettingsBackup.Reason.DUPLICATE,
                refused(head + "{\"telbero_ghost_mode\":true,\"telbero_ghost_mode\":false}}"));
        // An unknown key is left out and counted, not refused.
        assertEquals(1, SettingsBackup.parse(head + "{\"later_setting\":1}}").unknown);

        File file = new File(activity.getCacheDir(), "big.json");
        // A file of zero bytes, one byte past LIMITS.maxBytes, must be refused by read as SIZE.
        Files.write(file.toPath(), new byte[SettingsBackup.LIMITS.maxBytes + 1]);
        assertEquals(SettingsBackup.Reason.SIZE, unread(file));
        // 0xC3 opens a two-byte UTF-8 sequence that '}' can't continue, so the bytes aren't valid
        // UTF-8 and read reports ENCODING.
        Files.write(file.toPath(), new byte[]{'{', (byte) 0xC3, '}'});
        assertEquals(SettingsBackup.Reason.ENCODING, unread(file));
    }

    /**
     * Gives the reason parse refused with; text that is accepted fails the test, with that text in
     * the message.
     */
    private static SettingsBackup.Reason refused(String text) {
        try {
            SettingsBackup.parse(text);
        } catch (SettingsBackup.Rejected rejected) {
            return rejected.reason;
        }
        throw new AssertionError("taken: " + text);
    }

    private static SettingsBackup.Reason unread(File file) throws IOException {
        try {
            SettingsBackup.read(new FileInputStream(file));
        } catch (SettingsBackup.Rejected rejected) {
            return rejected.reason;
        }
        throw new AssertionError("read: " + file);
    }

    // --- Helpers: the settings screen test's, on this activity.

    /** Imports {@code text} through the import row and its preview; gives the preview. */
    private AlertDialog imports(String text) throws IOException {
        // Each import overwrites the same cache file.
        File file = new File(activity.getCacheDir(), "settings.json");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        click("action_import_settings");
        // Consuming the open-document intent here keeps later getNextStartedActivity calls from
        // seeing it.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivity().getAction());
        page().onActivityResult(SettingsBackupPreference.IMPORT, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // Waits until the page holds its preview before taking the latest dialog as that preview.
        await(() -> page().importPreview != null);
        AlertDialog preview = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        preview.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the follow-up work of the confirm click. Waiting on settingImportInProgress
        // makes sure the apply has finished before callers assert.
        SettingsScreenTest.idle();
        await(() -> !AbstractPreferenceFragment.settingImportInProgress);
        return preview;
    }

    private TelbeRoPreferenceFragment page() {
        return SettingsScreenTest.page(activity);
    }

    private void click(String key) {
        SettingsScreenTest.click(activity, key);
    }
}
