package app.telbero.extension.shared.settings;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/** A whole-number setting with the range of an int. */
public class IntegerSetting extends Setting<Integer> {

    public IntegerSetting(String key, Integer defaultValue) {
        this(key, defaultValue, false, true);
    }

    public IntegerSetting(String key, Integer defaultValue, boolean rebootApp, boolean includeWithImportExport) {
        super(key, defaultValue, rebootApp, includeWithImportExport);
    }

    @Nullable
    @Override
    protected Integer read(SharedPreferences store) {
        return store.contains(key) ? store.getInt(key, defaultValue) : null;
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value);
    }
}
