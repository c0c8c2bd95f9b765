package app.telbero.extension.telegram.misc;

import android.view.View;
import android.view.ViewParent;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Hides the Mute button in the channel bar.
 */
public final class ChannelMute {

    private ChannelMute() {}

    // Every view hidden by finish, with the visibility to restore once the
    // hide is lifted. A weak map, so a discarded view drops its entry.
    private static final Map<Object, Integer> TAKEN_OFF = Collections.synchronizedMap(new WeakHashMap<>());

    // Raised between begin() and finish() when the Mute label was set.
    private static boolean labelled;

    public static void begin() {
        labelled = false;
    }

    public static void muteLabelled() {
        labelled = true;
    }

    /**
     * Hides the view if the Mute label was set since begin(), otherwise
     * restores it if it was hidden before.
     */
    public static void finish(Object view) {
        // Read and cleared before anything else, so a label seen once applies to one finish()
        // only, and the next finish() without muteLabelled() restores the view.
        boolean labelledNow = labelled;

        labelled = false;

        if (!(view instanceof View v)) {
            return;
        }

        try {
            if (labelledNow && on()) {
                // A view already hidden keeps its recorded visibility, so a restore never puts
                // back the GONE set here.
                Integer appBefore = TAKEN_OFF.get(view);
                int stay = appBefore != null
                        ? appBefore
                        : v.getVisibility();

                // Recorded before setVisibility so visibility() finds the view in the map during
                // that call.
                TAKEN_OFF.put(view, stay);
                HookStatus.counted("Hide channel bar buttons", "channel Mute button hidden");
                v.setVisibility(View.GONE);
                // Stored again because visibility() records whatever is asked for, which may be
                // GONE from the call above.
                TAKEN_OFF.put(view, stay);
            } else {
                // Removing the entry also stops visibility() and bubble() from acting on this
                // view.
                Integer stay = TAKEN_OFF.remove(view);

                if (stay != null) {
                    v.setVisibility(stay);
                }
            }
        } catch (Throwable e) {
            HookStatus.threw("Hide channel bar buttons", "mute bar", e);
        }
    }

    /**
     * Records the visibility wanted for a hidden view and keeps it GONE
     * while the setting is on.
     */
    public static int visibility(Object view, int wanted) {
        // Views never hidden by finish() pass through unchanged.
        if (view == null || !TAKEN_OFF.containsKey(view)) {
            return wanted;
        }

        try {
            // The wanted value is what a later restore puts back.
            TAKEN_OFF.put(view, wanted);

            // A request to hide needs no override; it is only recorded.
            if (wanted == View.GONE) {
                return wanted;
            }

            // With the setting off, the wanted value goes through and is still kept for a later
            // restore.
            if (on()) {
                return View.GONE;
            }
        } catch (Throwable e) {
            HookStatus.threw("Hide channel bar buttons", "mute visibility", e);
        }

        return wanted;
    }

    /**
     * Returns whether the value is non-zero, unless the given view contains
     * a hidden Mute button, in which case the result follows the setting.
     */
    public static boolean bubble(Object view, int visibility) {
        boolean channel = visibility != 0;

        // A zero value is returned as is, with no scan.
        if (channel && view != null && !TAKEN_OFF.isEmpty()) {
            try {
                // Iterating a synchronized map's key set must hold the map's lock.
                synchronized (TAKEN_OFF) {
                    for (Object key : TAKEN_OFF.keySet()) {
                        // Only a hidden button counts, and only one below this view; the view
                        // itself is not matched.
                        if (key instanceof View taken
                                && taken.getVisibility() == View.GONE
                                && inside(taken, view)) {

                            // With the setting on this is false, with it off true.
                            return !on();
                        }
                    }
                }
            } catch (Throwable e) {
                HookStatus.threw("Hide channel bar buttons", "mute bubble", e);
            }
        }

        return channel;
    }

    // Walks up the parent chain looking for the given ancestor.
    private static boolean inside(View view, Object ancestor) {
        // Starts at the parent, and compares by identity.
        ViewParent parent = view.getParent();

        while (parent != null) {
            if (parent == ancestor) {
                return true;
            }

            parent = parent.getParent();
        }

        return false;
    }

    public static boolean on() {
        HookStatus.invoked("Hide channel bar buttons");

        // False while settings are not ready or when reading them throws.
        try {
            return Utils.settingsReady() && Settings.HIDE_CHANNEL_MUTE.get();
        } catch (Throwable e) {
            HookStatus.threw("Hide channel bar buttons", "mute switch", e);

            return false;
        }
    }
}
