/*
 * Caps a media duration at SHORTEST seconds when the playback-position setting is on, and
 * otherwise returns it unchanged, for int, long and double durations. All three take the smaller
 * of the duration and limit's result, so with the setting on a 45-second duration becomes 10 and a
 * 6-second one stays 6.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

public final class PlaybackPosition {

    static final int SHORTEST = 10;

    private PlaybackPosition() {
    }

    public static int videoSeconds(int duration) {
        return (int) Math.min(duration, limit(duration));
    }

    public static long videoSecondsLong(long duration) {
        return Math.min(duration, (long) limit(duration));
    }

    public static double audioSeconds(double duration) {
        return Math.min(duration, limit(duration));
    }

    // With the setting on, the value is capped at SHORTEST seconds.
    private static double limit(double duration) {
        HookStatus.invoked("Voice messages in the music player");
        try {
            if (!Utils.settingsReady() || !Settings.PLAYBACK_POSITION.get())
                return duration;

            HookStatus.counted("Voice messages in the music player", "playback position kept");
            return SHORTEST;
        } catch (Throwable t) {
            // Any failure lets the duration pass through uncapped.
            HookStatus.threw("Voice messages in the music player", "playback position", t);
            return duration;
        }
    }
}
