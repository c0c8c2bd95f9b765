/*
 * Hands back null in place of the voice playlist when settings are ready and the one-at-a-time
 * setting is on. A null list, a switched-off setting or an error returns the list passed in,
 * unchanged.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;

/**
 * Drops the playlist of voice messages, so that they play one at a time.
 */
public final class VoicePlaylist {

    private VoicePlaylist() {}

    public static ArrayList<?> queue(ArrayList<?> playlist) {
        HookStatus.invoked("Play voice messages one at a time");
        try {
            // A null playlist is not counted as dropped.
            if (playlist != null && Utils.settingsReady() && Settings.VOICE_ONE_AT_A_TIME.get()) {
                HookStatus.counted("Play voice messages one at a time", "queue dropped");
                return null;
            }
        } catch (Throwable t) {
            HookStatus.threw("Play voice messages one at a time", "switch", t);
        }
        return playlist;
    }
}
