package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Starts the phone number sharing box unticked.
 */
public final class ContactShare {

    private ContactShare() {}

    /**
     * Returns false the first time a given object is seen, and the supplied
     * current value after that.
     */
    public static boolean startsTicked(Object handler, boolean forState, boolean forOn) {
        // While off nothing is recorded, so a handler first seen after switching on still starts
        // unticked.
        if (!on()) {
            return forState;
        }

        try {
            // put() returns null only when the handler had no entry, so each handler gets false
            // once.
            boolean firstTime = SET_UP.put(handler, Boolean.TRUE) == null;

            if (firstTime) {
                // Counted only when the box would otherwise have started ticked.
                if (forState) {
                    HookStatus.counted("Hide phone number", "number sharing started unticked");
                }

                return false;
            }

            return forOn;
        } catch (Throwable e) {
            HookStatus.threw("Hide phone number", "share box", e);

            // On a failure the app's own value is used.
            return forState;
        }
    }

    // Objects already set up; weak keys so discarded ones drop out.
    private static final Map<Object, Boolean> SET_UP = Collections.synchronizedMap(new WeakHashMap<>());

    private static boolean on() {
        HookStatus.invoked("Hide phone number");

        try {
            return Utils.settingsReady() && Settings.SHARE_NUMBER_UNTICKED.get();
        } catch (Throwable e) {
            HookStatus.threw("Hide phone number", "share box switch read", e);

            return false;
        }
    }

    // test support
    public static void resetForTests() {
        // Clears the map, so each test sees handlers as new.
        SET_UP.clear();
    }
}
