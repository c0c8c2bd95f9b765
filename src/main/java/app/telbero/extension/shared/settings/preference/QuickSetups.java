/*
 * Sets many switch preferences of a preference group at once and keeps a one-step undo snapshot of
 * what changed. apply() runs write(), which sets a switch only after its change listener, if any,
 * accepts, and counts it only when the store then holds the new value; a non-empty result becomes
 * the snapshot. The WATCH listener drops snapshot entries that other code writes later, so undo()
 * does not overwrite newer choices, and undo() keeps only the entries it could not switch back.
 */
package app.telbero.extension.shared.settings.preference;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.Setting;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuickSetups {

    /**
     * Rises once per write() call that accepted a change; cleared() compares it with lastStarted.
     */
    private static volatile int choices;

    // Value of choices when the last undoable outcome was recorded.
    private static int lastStarted;

    @Nullable
    private static Outcome last;
    /**
     * Snapshot entries dropped by outside writes since the last apply, undo or forget.
     */
    private static int writtenSince;

    private QuickSetups() {
    }

    @Nullable
    private static SharedPreferences watched;

    /**
     * Ordered like the list; a duplicate setting keeps one entry.
     */
    public static Map<BooleanSetting, Boolean> allOn(List<BooleanSetting> settings) {
        Map<BooleanSetting, Boolean> map = new LinkedHashMap<>();
        for (BooleanSetting setting : settings) {
            map.put(setting, Boolean.TRUE);
        }
        return Collections.unmodifiableMap(map);
    }

    public static Map<BooleanSetting, Boolean> defaults(List<BooleanSetting> settings) {
        Map<BooleanSetting, Boolean> map = new LinkedHashMap<>();
        for (BooleanSetting setting : settings) {
            map.put(setting, setting.defaultValue);
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * An apply that changed nothing keeps the earlier snapshot undoable.
     */
    public static Outcome apply(PreferenceGroup group, Map<BooleanSetting, Boolean> target) {
        Outcome outcome = write(group, target);
        if (!outcome.changed.isEmpty()) {
            last = outcome;
            // write() has already bumped choices, so lastStarted includes this apply.
            lastStarted = choices;
            writtenSince = 0;
            // Watch the store so settings changed afterwards drop out of the undo snapshot.
            SharedPreferences preferences = Setting.preferences.preferences;
            if (watched != preferences) {
                if (watched != null) {
                    watched.unregisterOnSharedPreferenceChangeListener(WATCH);
                }
                preferences.registerOnSharedPreferenceChangeListener(WATCH);
                watched = preferences;
            }
        }
        return outcome;
    }

    @Nullable
    public static Outcome last() {
        return last;
    }

    public static int writtenSince() {
        return writtenSince;
    }

    /**
     * Returns how many settings were switched back. Example: with snapshot A=true and B=true,
     * where B's listener refuses false, it returns 1 and leaves only B in the snapshot.
     */
    public static int undo(PreferenceGroup group) {
        Outcome outcome = last;
        if (outcome == null) {
            return 0;
        }
        Map<BooleanSetting, Boolean> inverse = new LinkedHashMap<>();
        for (Map.Entry<BooleanSetting, Boolean> entry : outcome.changed.entrySet()) {
            inverse.put(entry.getKey(), !entry.getValue());
        }
        Outcome restored = write(group, inverse);

        // Keep only the settings the undo could not change back.
        Map<BooleanSetting, Boolean> remaining = new LinkedHashMap<>(outcome.changed);
        for (Map.Entry<BooleanSetting, Boolean> entry : outcome.changed.entrySet()) {
            if (!entry.getValue().equals(entry.getKey().savedValue())) {
                remaining.remove(entry.getKey());
            }
        }
        last = remaining.isEmpty() ? null : new Outcome(remaining, 0, 0);
        writtenSince = 0;
        return restored.changed.size();
    }

    public static void forget() {
        last = null;
        writtenSince = 0;
    }

    /**
     * The check runs later on the main thread against values captured now: it forgets only if the
     * store is the watched one and no apply was recorded after this call. Example: choices is 3
     * here; an apply that runs first makes lastStarted 4, so 4 <= 3 fails and that snapshot
     * survives.
     */
    public static void cleared(SharedPreferences preferences) {
        int started = choices;
        Utils.runOnMainThreadNowOrLater(() -> {
            if (preferences == watched && lastStarted <= started) {
                forget();
            }
        });
    }

    /**
     * Set only during write(), so WATCH ignores the store writes that write() itself causes.
     */
    private static boolean writing;

    // Drops a setting from the undo snapshot once it is written outside of write().
    private static final SharedPreferences.OnSharedPreferenceChangeListener WATCH =
            (preferences, key) -> {
                if (writing || last == null || key == null) {
                    return;
                }
                Map<BooleanSetting, Boolean> remaining = new LinkedHashMap<>(last.changed);
                // Copied because Outcome holds an unmodifiable view; the rebuilt Outcome keeps its
                // counts.
                if (remaining.keySet().removeIf(setting -> setting.key.equals(key))) {
                    writtenSince++;
                    last = remaining.isEmpty()
                            ? null
                            : new Outcome(remaining, last.already, last.refused);
                }
            };

    /**
     * Skipped entries (a missing or non-switch preference, or a null value) count nowhere. A
     * switch already at the value counts as already. One owned by an import, refused by its
     * listener or not saved counts as refused.
     */
    private static Outcome write(PreferenceGroup group, Map<BooleanSetting, Boolean> target) {
        Map<BooleanSetting, Boolean> changed = new LinkedHashMap<>();
        int already = 0;
        int refused = 0;
        boolean chosen = false;
        writing = true;
        try {
        for (Map.Entry<BooleanSetting, Boolean> entry : target.entrySet()) {
            Preference preference = group.findPreference(entry.getKey().key);
            if (!(preference instanceof TwoStatePreference) || entry.getValue() == null) {
                continue;
            }
            TwoStatePreference switchPreference = (TwoStatePreference) preference;
            boolean value = entry.getValue();
            if (switchPreference.isChecked() == value) {
                already++;
                continue;
            }

            if (AbstractPreferenceFragment.importOwns(preference.getKey())) {
                refused++;
                continue;
            }

            // Ask the change listener first; a refusal leaves the switch as it is.
            Preference.OnPreferenceChangeListener listener =
                    switchPreference.getOnPreferenceChangeListener();
            if (listener == null
                    || listener.onPreferenceChange(switchPreference, entry.getValue())) {
                if (!chosen) {
                    choices++;
                    chosen = true;
                }
                switchPreference.setChecked(value);
                // Counted as changed only if the value was actually saved.
                if (entry.getValue().equals(entry.getKey().savedValue())) {
                    changed.put(entry.getKey(), entry.getValue());
                    continue;
                }
            }
            refused++;
        }
        } finally {
            // Runs even if a listener throws, so WATCH is not left ignoring later writes.
            writing = false;
        }
        return new Outcome(changed, already, refused);
    }

    public static final class Outcome {

        /**
         * Switched settings mapped to their new value, in target order.
         */
        public final Map<BooleanSetting, Boolean> changed;
        public final int already;
        public final int refused;

        public Outcome(Map<BooleanSetting, Boolean> changed, int already, int refused) {
            this.changed = Collections.unmodifiableMap(changed);
            this.already = already;
            this.refused = refused;
        }
    }

}
