package app.telbero.extension.shared.settings;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** A whole-number setting with the range of a long. */
public class LongSetting extends Setting<Long> {

    public LongSetting(String key, Long defaultValue) {
        this(key, defaultValue, false, true);
    }

    public LongSetting(String key, Long defaultValue, boolean rebootApp, boolean includeWithImportExport) {
        super(key, defaultValue, rebootApp, includeWithImportExport);
    }

    @Nullable
    @Override
    protected Long read(SharedPreferences store) {
        return store.contains(key) ? store.getLong(key, defaultValue) : null;
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Long value) {
        editor.putLong(key, value);
    }
}
