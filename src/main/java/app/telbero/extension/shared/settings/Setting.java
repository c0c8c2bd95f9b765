package app.telbero.extension.shared.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One TelbeRo setting, kept in TelbeRo's own shared preferences under {@link #key}.
 *
 * <p>While TelbeRo is paused ({@link TelbeRoPause#isPaused()}), {@link #get()} gives the default
 * value, so every feature behaves as if it were left at its default; settings registered with
 * {@link #keepWhenPaused(Setting[])} keep their saved value. {@link #savedValue()} always gives
 * what is saved.</p>
 */
public abstract class Setting<T> {

    /** The name of TelbeRo's shared preferences file. */
    private static final String PREFERENCES_NAME = "telbero";

    /** TelbeRo's settings store, opened once the host hands in its context. */
    public static final Store preferences = new Store(PREFERENCES_NAME);

    /** Every setting made so far, by key, in the order they were made. */
    private static final Map<String, Setting<?>> PATH_TO_SETTING = new LinkedHashMap<>();

    /** The settings that keep their saved value while TelbeRo is paused. */
    private static final Set<Setting<?>> KEPT_WHEN_PAUSED = ConcurrentHashMap.newKeySet();

    /** The key in the store. */
    public final String key;

    /** The value while nothing is saved, and while TelbeRo is paused. */
    public final T defaultValue;

    /** Whether a change only takes effect after the app restarts. */
    public final boolean rebootApp;

    /** Whether the setting goes into an exported settings file and can be imported. */
    public final boolean includeWithImportExport;

    protected Setting(String key, T defaultValue, boolean rebootApp, boolean includeWithImportExport) {
        this.key = Objects.requireNonNull(key);
        this.defaultValue = Objects.requireNonNull(defaultValue);
        this.rebootApp = rebootApp;
        this.includeWithImportExport = includeWithImportExport;
        synchronized (PATH_TO_SETTING) {
            if (PATH_TO_SETTING.containsKey(key)) {
                throw new IllegalArgumentException("Two settings have the key " + key);
            }
            PATH_TO_SETTING.put(key, this);
        }
    }

    /** Keeps these settings' saved values in force while TelbeRo is paused. */
    public static void keepWhenPaused(Setting<?>... settings) {
        for (Setting<?> setting : settings) {
            KEPT_WHEN_PAUSED.add(setting);
        }
    }

    /** The setting with this key, or null when none is known. */
    @Nullable
    public static Setting<?> getSettingFromPath(@Nullable String key) {
        if (key == null) return null;
        synchronized (PATH_TO_SETTING) {
            return PATH_TO_SETTING.get(key);
        }
    }

    /** Every setting made so far, in the order they were made. */
    public static List<Setting<?>> allLoadedSettings() {
        synchronized (PATH_TO_SETTING) {
            return Collections.unmodifiableList(new ArrayList<>(PATH_TO_SETTING.values()));
        }
    }

    /** The value in force: the saved one, or the default while paused unless it is kept. */
    public T get() {
        if (TelbeRoPause.isPaused() && !KEPT_WHEN_PAUSED.contains(this)) {
            return defaultValue;
        }
        return savedValue();
    }

    /** The saved value, paused or not; the default when nothing (or nothing readable) is saved. */
    public T savedValue() {
        SharedPreferences store = preferences.preferences;
        if (store == null) return defaultValue;
        try {
            T value = read(store);
            return value == null ? defaultValue : value;
        } catch (ClassCastException ex) {
            // Something of another type under this key reads as the default.
            return defaultValue;
        }
    }

    /**
     * Saves {@code value} in the background.
     *
     * @return false when the store isn't open yet or the value is null.
     */
    public boolean save(T value) {
        SharedPreferences store = preferences.preferences;
        if (store == null || value == null) return false;
        SharedPreferences.Editor editor = store.edit();
        write(editor, value);
        editor.apply();
        return true;
    }

    /**
     * Saves {@code value} and waits until it is written.
     *
     * @return whether it was written.
     */
    public boolean saveCommitted(T value) {
        SharedPreferences store = preferences.preferences;
        if (store == null || value == null) return false;
        SharedPreferences.Editor editor = store.edit();
        write(editor, value);
        return editor.commit();
    }

    /**
     * Saves several settings in one write: each key of {@code values} is a setting and each value
     * its new value. Nothing is written unless every value fits its setting.
     *
     * @throws IOException when the store isn't open or the write fails.
     * @throws IllegalArgumentException when a key isn't a setting or a value doesn't fit it.
     */
    public static void saveAll(Map<?, ?> values) throws IOException {
        SharedPreferences store = preferences.preferences;
        if (store == null) throw new IOException("settings aren't open yet");
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            if (!(entry.getKey() instanceof Setting)) {
                throw new IllegalArgumentException("not a setting: " + entry.getKey());
            }
            Setting<?> setting = (Setting<?>) entry.getKey();
            setting.writeObject(editor, entry.getValue());
        }
        if (!editor.commit()) throw new IOException("the settings couldn't be written");
    }

    /** Puts [value] after checking it fits this setting's type. */
    private void writeObject(SharedPreferences.Editor editor, @Nullable Object value) {
        if (value == null || !defaultValue.getClass().isInstance(value)) {
            throw new IllegalArgumentException(key + " can't hold " + value);
        }
        @SuppressWarnings("unchecked") T typed = (T) value;
        write(editor, typed);
    }

    /** Reads the value under {@link #key}, or null when none is saved. */
    @Nullable
    protected abstract T read(SharedPreferences store);

    protected abstract void write(SharedPreferences.Editor editor, T value);

    @Override
    public String toString() {
        return key + "=" + savedValue();
    }

    /** TelbeRo's shared preferences, by name; {@link #preferences} is null until it is opened. */
    public static final class Store {

        public final String name;

        @Nullable
        public volatile SharedPreferences preferences;

        Store(String name) {
            this.name = name;
            Context context = Utils.getContext();
            if (context != null) open(context);
        }

        /** Opens the store through [context]. */
        public void open(Context context) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }
}
