package app.telbero.extension.telegram.misc;

import android.view.KeyEvent;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.ref.WeakReference;

import org.telegram.ui.Components.k61;

/**
 * Keeps a video without sound until a volume key is pressed.
 * <p>
 * The first press of a volume key on a silenced video turns its sound on.
 */
public final class VideoSound {

    static final String GIVEN_SOUND = "video given its sound";
    static final String STARTED_SILENT = "video kept without sound";

    /**
     * The video the volume keys are waiting on.
     */
    private static WeakReference<Object> silenced = new WeakReference<>(null);
    /**
     * The video that has been given its sound.
     */
    private static WeakReference<Object> heard = new WeakReference<>(null);
    /**
     * The viewer whose sound Telegram has muted on its own.
     */
    private static WeakReference<Object> mutedByTelegram = new WeakReference<>(null);

    private VideoSound() {}

    public static void stockSetMute(Object viewer, boolean muted) {
        ((k61) viewer).t0(muted);
    }

    public static void stockSetVolume(Object viewer, float volume) {
        ((k61) viewer).B0(volume);
    }

    /**
     * Any nonzero value is a mute request, but the value passed on comes from muted, which may
     * keep a video silent when Telegram asks for sound.
     */
    public static void setMute(Object viewer, int on) {
        stockSetMute(viewer, muted(viewer, on != 0));
    }

    public static void setVolume(Object viewer, float amount) {
        // Any volume above zero counts as giving this video its sound, so a later unmute leaves it
        // audible.
        if (amount > 0f) given(viewer);
        stockSetVolume(viewer, amount);
    }

    /**
     * Turns a silenced video's sound on at the first press of a volume key; repeats of a held key are ignored.
     */
    public static void volumeKey(Object viewer, KeyEvent key) {
        // Only the video being waited on reacts, and only to the first down event of a press.
        if (viewer == null || key == null || silenced.get() != viewer || key.getAction() != KeyEvent.ACTION_DOWN || key.getRepeatCount() != 0) return;
        int code = key.getKeyCode();
        if (code != KeyEvent.KEYCODE_VOLUME_UP && code != KeyEvent.KEYCODE_VOLUME_DOWN) return;
        // Cleared before unmuting, so further presses return early.
        silenced = new WeakReference<>(null);
        given(viewer);
        stockSetMute(viewer, false);
    }

    public static boolean muted(Object viewer, boolean onVideo) {
        if (onVideo) {
            mutedByTelegram = new WeakReference<>(viewer);
            // Telegram's own mute takes over, so the volume keys stop waiting on this video.
            if (silenced.get() == viewer) silenced = new WeakReference<>(null);
            return true;
        }
        /*
         * A video Telegram had muted and now unmutes counts as given its sound.
         */
        if (mutedByTelegram.get() == viewer) {
            mutedByTelegram = new WeakReference<>(null);
            given(viewer);
        }
        // Only one heard video is remembered, and it is never silenced again. Any other video
        // starts silent when the switch is on.
        boolean silent = heard.get() != viewer && startsSilent();
        silenced = new WeakReference<>(silent ? viewer : null);
        return silent;
    }

    /**
     * Remembers the video that has been given its sound, counting it once.
     */
    private static void given(Object viewer) {
        // A video is counted once until a different one is heard.
        if (heard.get() == viewer) return;
        heard = new WeakReference<>(viewer);
        HookStatus.counted("Keep videos muted on volume keys", GIVEN_SOUND);
    }

    private static boolean startsSilent() {
        HookStatus.invoked("Keep videos muted on volume keys");
        try {
            if (!Utils.settingsReady() || !Settings.VIDEO_STARTS_SILENT.get()) return false;
            HookStatus.counted("Keep videos muted on volume keys", STARTED_SILENT);
            return true;
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "video sound", t);
            return false;
        }
    }

    public static void reset() {
        silenced = new WeakReference<>(null);
        heard = new WeakReference<>(null);
        mutedByTelegram = new WeakReference<>(null);
    }
}
