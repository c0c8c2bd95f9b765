/*
 * Tests the setting store. The pause switch takes effect only at the next start, some settings
 * ignore it, typed reads fall back to defaults on bad data, and a bulk save writes all values or
 * none. Utils.setContext acts as a start here, and each test ends by clearing the pause and
 * starting again, so later tests see normal values.
 */
package app.telbero.extension.shared.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;
import app.telbero.extension.telegram.settings.SettingsRoutes;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Context app;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
    }

    @After
    public void unpause() {
        // The pause must be cleared before the restart, or the next test would begin paused.
        BaseSettings.PAUSED.saveCommitted(false);
        Utils.setContext(app);
    }

    private static SharedPreferences store() {
        // The raw SharedPreferences behind every Setting, read to check what was actually written.
        return Setting.preferences.preferences;
    }

    @Test
    public void pausedRunReadsDefaultsExceptKeptSettings() {
        Settings.GHOST_MODE.saveCommitted(true);
        SettingsRoutes.SETTINGS_ROW.saveCommitted(false);
        BaseSettings.PAUSED.saveCommitted(true);
        // The pause takes hold at the next start, not at once.
        assertFalse(TelbeRoPause.isPaused());
        // pausesNextStart sees the stored flag, while the running pause stays off, so values still
        // read as saved.
        assertTrue(TelbeRoPause.pausesNextStart(app));
        assertTrue(Settings.GHOST_MODE.get());

        // A fresh start reads the flag: get now returns the default false, while savedValue still
        // shows the stored true.
        Utils.setContext(app);
        assertTrue(TelbeRoPause.isPaused());
        assertFalse(Settings.GHOST_MODE.get());
        assertTrue(Settings.GHOST_MODE.savedValue());
        assertFalse(SettingsRoutes.SETTINGS_ROW.get()); // kept while paused
    }

    @Test
    public void savesReachTheStoreAndSaveAllIsAllOrNothing() throws Exception {
        // saveCommitted reports whether the write committed, and the value lands under the
        // setting's key.
        assertTrue(Settings.TITLE_EMOJI.saveCommitted("x"));
        assertEquals("x", store().getString(Settings.TITLE_EMOJI.key, null));
        // A string under an integer setting's key reads back as its default 100 instead of
        // throwing.
        store().edit().putString(Settings.STICKER_SIZE.key, "big").commit();
        assertEquals(Integer.valueOf(100), Settings.STICKER_SIZE.get()); // mistyped reads as default

        Map<Object, Object> values = new HashMap<>();
        values.put(Settings.TRANSLATE_TARGET, "de");
        values.put(Settings.STICKER_SIZE, "not a number");
        // One bad value rejects the whole batch, so TRANSLATE_TARGET keeps its default empty
        // string even though its own value was valid.
        assertThrows(IllegalArgumentException.class, () -> Setting.saveAll(values));
        assertEquals("", Settings.TRANSLATE_TARGET.get());

        // With a valid integer, the same batch writes both values.
        values.put(Settings.STICKER_SIZE, 150);
        Setting.saveAll(values);
        assertEquals("de", store().getString(Settings.TRANSLATE_TARGET.key, null));
        assertEquals(150, store().getInt(Settings.STICKER_SIZE.key, 0));
        // A setting is found again by its key string.
        assertEquals(Settings.STICKER_SIZE, Setting.getSettingFromPath(Settings.STICKER_SIZE.key));
    }
}
