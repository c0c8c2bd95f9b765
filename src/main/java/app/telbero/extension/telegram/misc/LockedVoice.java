/*
 * Refuses playback of a message while the keyguard is locked, when LOCKED_VOICE_GUARD is on.
 * refuse checks in order: the switch, the same-message exception, the voice predicate, then the
 * lock supplier. Only when all of them pass does it report a count, run feedback and return true.
 * The three volatile hooks default to keyguardLocked, voiceOrRound and tell. tell throttles its
 * toast through the shared lastTold timestamp, which forgetToast resets.
 */
package app.telbero.extension.telegram.misc;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.SystemClock;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.telegram.messenger.lj;

public final class LockedVoice {
    /**
     * Minimum gap between two toasts, in SystemClock.elapsedRealtime milliseconds.
     */
    static final long QUIET_MILLIS = 3_000L;
    static volatile BooleanSupplier locked = LockedVoice::keyguardLocked;
    static volatile Predicate<Object> voice = LockedVoice::voiceOrRound;
    static volatile Runnable feedback = LockedVoice::tell;
    /**
     * Long.MIN_VALUE means no toast yet. It is tested on its own because now minus Long.MIN_VALUE
     * overflows to a negative number, which would pass the quiet check and suppress the first
     * toast.
     */
    private static volatile long lastTold = Long.MIN_VALUE;

    private LockedVoice() {
    }

    public static boolean refuse(Object message, Object current, boolean canUnlock) {
        if (message == null || !on()) {
            return false;
        }
        // When message is the same reference as current, it is refused only if canUnlock is true.
        if (message == current && !canUnlock) {
            return false;
        }
        try {
            // If the predicate or the supplier throws, playback is allowed.
            if (!voice.test(message) || !locked.getAsBoolean()) {
                return false;
            }
        } catch (Throwable ex) {
            HookStatus.threw("Play voice messages one at a time", "locked phone check", ex);
            return false;
        }
        HookStatus.counted("Play voice messages one at a time", "voice kept quiet while locked");
        try {
            // A failed toast is reported, but the message is still refused.
            feedback.run();
        } catch (Throwable ex) {
            HookStatus.threw("Play voice messages one at a time", "locked phone toast", ex);
        }
        return true;
    }

    private static boolean on() {
        HookStatus.invoked("Play voice messages one at a time");
        try {
            return Utils.settingsReady() && Settings.LOCKED_VOICE_GUARD.get();
        } catch (Throwable ex) {
            HookStatus.threw("Play voice messages one at a time", "locked phone switch read", ex);
            return false;
        }
    }

    public static boolean keyguardLocked() {
        Context context = Utils.getContext();
        // With no context the phone is treated as unlocked, so nothing is refused.
        if (context == null) {
            return false;
        }
        KeyguardManager keys = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keys != null && keys.isKeyguardLocked();
    }

    // Shows the toast at most once per quiet period.
    private static void tell() {
        long now = SystemClock.elapsedRealtime();
        long told = lastTold;
        // For example, after a toast at 10000, a call at 12000 is skipped because 2000 < 3000,
        // while a call at 13000 shows the toast and stores 13000.
        if (told != Long.MIN_VALUE && now - told < QUIET_MILLIS) {
            return;
        }
        lastTold = now;
        Utils.showToastShort(L10n.t(
                "Unlock your phone to play voice and video messages."));
    }

    public static void forgetToast() {
        lastTold = Long.MIN_VALUE;
    }

    public static boolean voiceOrRound(Object candidate) {
        // A candidate of another type throws ClassCastException here, which refuse catches and
        // treats as playable.
        lj message = (lj) candidate;
        if (message.Q4()) {
            return true;
        }
        return message.i4();
    }
}
