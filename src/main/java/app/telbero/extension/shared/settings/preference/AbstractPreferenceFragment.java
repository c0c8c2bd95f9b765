package app.telbero.extension.shared.settings.preference;

import android.preference.PreferenceFragment;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.settings.Setting;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The base of a settings page, holding what every page shares: the settings changed since the
 * app started whose change waits for a restart, and the keys an import is writing.
 */
public abstract class AbstractPreferenceFragment extends PreferenceFragment {

    /**
     * Keys of settings whose saved value differs from the one the app started with and only takes
     * effect after a restart. Synchronized; iterate it under its own lock.
     */
    public static final Set<String> restartPending =
            Collections.synchronizedSet(new LinkedHashSet<>());

    /** The value each noted key had when the app started, kept under restartPending's lock. */
    private static final Map<String, Object> startValues = new HashMap<>();

    /** Keys an import is writing right now; empty when none runs. */
    public static volatile Set<String> settingImportKeys = Collections.emptySet();

    /** Whether an import is writing settings right now. */
    public static volatile boolean settingImportInProgress;

    /** Whether a running import owns {@code key}, so nothing else may write it meanwhile. */
    public static boolean importOwns(@Nullable String key) {
        return settingImportInProgress && key != null && settingImportKeys.contains(key);
    }

    /**
     * Notes settings that were just saved, each with the value it had before. A setting that takes
     * effect after a restart waits for one while its saved value differs from the value it had when
     * the app started; one changed back to that value no longer waits. Others never wait.
     */
    public static void noteRestartPending(Map<? extends Setting<?>, ?> previous) {
        synchronized (restartPending) {
            for (Map.Entry<? extends Setting<?>, ?> entry : previous.entrySet()) {
                Setting<?> setting = entry.getKey();
                if (!setting.rebootApp) continue;
                // The first value noted for a key is the one it started with; later notes keep it.
                if (!startValues.containsKey(setting.key)) {
                    startValues.put(setting.key, entry.getValue());
                }
                if (Objects.equals(startValues.get(setting.key), setting.savedValue())) {
                    restartPending.remove(setting.key);
                } else {
                    restartPending.add(setting.key);
                }
            }
        }
    }
}
