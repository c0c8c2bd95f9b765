/*
 * Decides whether the playing track is handled as music, so that voice messages go to the music
 * player, and whether the Add to Profile action is kept out for them. plays and hidesProfile
 * combine flags; keepsProfileOut and music read those flags from the track. An error or a
 * switched-off setting gives the stock answer.
 */
package app.telbero.extension.telegram.misc;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.lj;

/**
 * Plays a voice message in the music player as it does any other track.
 * <p>
 * Voice messages that play only once are left out.
 */
public final class VoicePlayer {

    private VoicePlayer() {}

    /**
     * A nonzero showers value is passed through as true. Otherwise the action is kept out only
     * when the playing track is a voice message shown in the player; nothing playing gives false.
     */
    public static boolean keepsProfileOut(int showers) {
        if (showers != 0) return true;
        try {
            Object track = playing();
            if (track == null) {
                return false;
            }
            if (hidesProfile(false, isMusic(track), isVoice(track), once(track))) {
                HookStatus.counted("Voice messages in the music player", "no Add to Profile for voice");
                return true;
            }
            return false;
        } catch (Throwable t) {
            HookStatus.threw("Voice messages in the music player", "profile buttons", t);
            return false;
        }
    }

    /**
     * With shows false, music false, voice true, once false and the setting on, the result is
     * true; music true gives false, so real music keeps its action.
     */
    public static boolean hidesProfile(boolean shows, boolean music, boolean voice, boolean once) {
        if (shows) return true;
        return !music && plays(false, voice, once);
    }

    public static boolean music(Object track) {
        // A music track returns true before the setting is read, so stock music is never affected.
        if (track == null) return false;
        if (isMusic(track)) return true;
        try {
            if (!plays(false, isVoice(track), once(track))) return false;
            HookStatus.counted("Voice messages in the music player", "voice in the player");
            return true;
        } catch (Throwable t) {
            HookStatus.threw("Voice messages in the music player", "voice", t);
            return false;
        }
    }

    public static boolean plays(boolean music, boolean voice, boolean once) {
        if (music) return true;
        // Once-only voice messages never play here, whatever the setting says.
        return voice && !once && on();
    }

    public static boolean on() {
        HookStatus.invoked("Voice messages in the music player");
        try {
            return Utils.settingsReady() && Settings.VOICE_MUSIC_PLAYER.get();
        } catch (Throwable t) {
            HookStatus.threw("Voice messages in the music player", "switch", t);
            return false;
        }
    }

    public static boolean isMusic(Object track) {
        return ((lj) track).J3();
    }

    public static boolean isVoice(Object track) {
        return ((lj) track).Q4();
    }

    public static boolean once(Object track) {
        return ((lj) track).T4();
    }

    public static Object playing() {
        return MediaController.B().v0;
    }
}
