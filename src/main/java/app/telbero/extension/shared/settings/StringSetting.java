/*
 * Maps a text setting onto a preferences string: read looks the value up under the setting's key,
 * and write stores it under that same key.
 */
package app.telbero.extension.shared.settings;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** A text setting; {@link #get()} never gives null. */
public class StringSetting extends Setting<String> {

    /**
     * A setting that needs no restart and is included in import and export.
     */
    public StringSetting(String key, String defaultValue) {
        this(key, defaultValue, false, true);
    }

    public StringSetting(String key, String defaultValue, boolean rebootApp, boolean includeWithImportExport) {
        super(key, defaultValue, rebootApp, includeWithImportExport);
    }

    @Nullable
    @Override
    protected String read(SharedPreferences store) {
        // With null as the default, a key with no saved string reads as null rather than as
        // defaultValue.
        return store.getString(key, null);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }
}
