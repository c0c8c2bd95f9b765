package app.telbero.extension.shared.settings;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** An on/off setting. */
public class BooleanSetting extends Setting<Boolean> {

    public BooleanSetting(String key, Boolean defaultValue) {
        this(key, defaultValue, false, true);
    }

    public BooleanSetting(String key, Boolean defaultValue, boolean rebootApp, boolean includeWithImportExport) {
        super(key, defaultValue, rebootApp, includeWithImportExport);
    }

    @Nullable
    @Override
    protected Boolean read(SharedPreferences store) {
        return store.contains(key) ? store.getBoolean(key, defaultValue) : null;
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(key, value);
    }
}
