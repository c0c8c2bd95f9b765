package app.telbero.extension.shared.diagnostics;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * What the hooks of each patch family did in this run: how often they ran, what they counted,
 * what threw, and which host members they couldn't find. Every method is called from hooks and
 * from their catch blocks, so none of them ever throws.
 */
public final class HookStatus {

    private static final Map<String, Long> COUNTS = new HashMap<>();

    private HookStatus() {
    }

    /** A hook of [family] ran. */
    public static void invoked(@Nullable String family) {
        try {
            bump(family + " | invoked");
        } catch (Throwable ignored) {
            // Never throws.
        }
    }

    /** A hook of [family] did [event]. */
    public static void counted(@Nullable String family, @Nullable String event) {
        try {
            long n = bump(family + " | " + event);
            Logger.printDebug(() -> family + ": " + event + " (" + n + ")");
        } catch (Throwable ignored) {
            // Never throws.
        }
    }

    /** A hook of [family] threw at [where]. The app carries on. */
    public static void threw(@Nullable String family, @Nullable String where, @Nullable Throwable thrown) {
        try {
            long n = bump(family + " | threw at " + where);
            Logger.printException(() -> family + ": " + where + " failed (" + n + ")", thrown);
        } catch (Throwable ignored) {
            // Never throws.
        }
    }

    /** A host [kind] ("method", "field") named [member] wasn't found on [owner]. */
    public static void missingMember(@Nullable String family, @Nullable String kind,
                                     @Nullable String owner, @Nullable String member) {
        try {
            long n = bump(family + " | missing " + kind + " " + owner + "." + member);
            Logger.printInfo(() -> family + ": no " + kind + " " + member + " on " + owner + " (" + n + ")");
        } catch (Throwable ignored) {
            // Never throws.
        }
    }

    private static long bump(String key) {
        synchronized (COUNTS) {
            Long now = COUNTS.get(key);
            long next = now == null ? 1 : now + 1;
            COUNTS.put(key, next);
            return next;
        }
    }
}
