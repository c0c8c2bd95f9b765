package app.telbero.extension.telegram.settings;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.telbero.extension.shared.L10n;
import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.settings.BaseSettings;
import app.telbero.extension.shared.settings.BooleanSetting;
import app.telbero.extension.shared.settings.LongSetting;
import app.telbero.extension.shared.settings.Setting;

import java.util.function.LongSupplier;

/**
 * Locks TelbeRo settings behind an unlock that takes 24 hours once it is started.
 */
public final class SettingsLock {

    private SettingsLock() {
    }

    /**
     * Wait between starting an unlock and the unlock completing. One day.
     */
    static final long WAIT_MILLIS = 24L * 60L * 60L * 1000L;

    /**
     * Window during which a fresh lock can be undone with a single confirmation.
     */
    static final long QUICK_UNLOCK_MILLIS = 10L * 60L * 1000L;

    /**
     * Source of the wall-clock time the lock is measured in.
     */
    static volatile LongSupplier clock = System::currentTimeMillis;

    /**
     * Source of monotonic time, used to judge elapsed time correctly when the wall clock moves.
     */
    static volatile LongSupplier uptime = SystemClock::elapsedRealtime;

    /**
     * The lock's position in the unlock lifecycle.
     */
    public enum State {
        /**
         * Settings are free to change.
         */
        OFF,

        /**
         * Freshly locked, inside the 10 minute window that undoes the lock with a single
         * confirmation. Nothing was started, no wait runs, and {@link #unlockNow()} will clear it.
         */
        JUST_LOCKED,

        /**
         * Locked and the 24 hour wait has not started. Undoing it needs starting the wait and then
         * waiting it out.
         */
        LOCKED,

        /**
         * The 24 hour wait is running. It finishes on its own; starting a further unlock in the
         * meantime does nothing.
         */
        UNLOCKING
    }

    /**
     * Durable state of the lock.
     */
    public static final class Stored {

        /**
         * Whether settings are locked at all.
         */
        static final BooleanSetting LOCKED = new BooleanSetting(
                "telbero_settings_locked", Boolean.FALSE, false, false);

        /**
         * Wall-clock time the running unlock started, or 0 when none is running.
         */
        static final LongSetting UNLOCK_STARTED = new LongSetting(
                "telbero_settings_unlock_started", 0L, false, false);

        /**
         * Wall-clock time the current lock was taken, or 0 when it was not. Backs the quick-unlock
         * window.
         */
        static final LongSetting LOCKED_AT = new LongSetting(
                "telbero_settings_locked_at", 0L, false, false);

        /**
         * Monotonic time the current lock was taken. Keeps a wall clock set back from handing the
         * quick-unlock window back.
         */
        static final LongSetting LOCKED_AT_UPTIME = new LongSetting(
                "telbero_settings_locked_at_uptime", 0L, false, false);

        private Stored() {
        }

        static {
            Setting.keepWhenPaused(LOCKED, UNLOCK_STARTED, LOCKED_AT, LOCKED_AT_UPTIME);
        }
    }

    /**
     * @return the current lock state.
     */
    public static State state() {
        // state() also repairs stored values as it reads them, so it holds the class monitor. The
        // synchronized static methods that call it already own that monitor and simply re-enter
        // it.
        synchronized (SettingsLock.class) {
            final LongSetting started = Stored.UNLOCK_STARTED;
            long startedAt = started.savedValue();
            if (!Stored.LOCKED.savedValue()) {
                // Drop a stale start time left behind by an earlier lock, or a restored one.
                if (startedAt != 0) {
                    started.save(0L);
                }
                // Drop the quick-unlock memory too: once unlocked for any reason, locking again
                // starts a fresh 10 minute window rather than extending the old one.
                if (Stored.LOCKED_AT.savedValue() != 0) {
                    forgetQuickUnlock();
                }
                return State.OFF;
            }

            if (startedAt == 0) {
                if (Stored.LOCKED_AT.savedValue() == 0) {
                    // No quick-unlock window was recorded; only the wait undoes this lock.
                    return State.LOCKED;
                }
                if (quickUnlockLeft() > 0) {
                    return State.JUST_LOCKED;
                }
                // The window has closed. Clearing it means later reads take the shorter LOCKED
                // path above.
                forgetQuickUnlock();
                return State.LOCKED;
            }

            final long now = clock.getAsLong();
            if (now < startedAt) {
                // The wall clock moved backwards while waiting. Trusting the stored instant would
                // strand the wait until the clock reaches it again. Restart the wait instead of
                // guessing, so the total wait is still at least 24 hours.
                started.save(startOf(now));
                return State.UNLOCKING;
            }
            if (now - startedAt < WAIT_MILLIS) {
                return State.UNLOCKING;
            }

            // The wait has served itself out. Lift the lock. If that save does not go through,
            // report that the unlock is still in progress rather than pretending we unlocked -
            // settings stay locked and the wait is already spent, so it completes again on the
            // next check.
            if (!Stored.LOCKED.save(false)) {
                return State.UNLOCKING;
            }
            started.save(0L);
            return State.OFF;
        }
    }

    /**
     * @return whether settings are locked at all.
     */
    public static boolean locked() {
        // JUST_LOCKED, LOCKED and UNLOCKING all count as locked. Reading this can also finish a
        // wait that has run out.
        return state() != State.OFF;
    }

    /**
     * @return milliseconds left in the unlock wait, or 0 when no unlock is running.
     */
    public static synchronized long remaining() {
        // state() may complete an expired wait and clear its start time first, so a finished wait
        // reports 0 here.
        if (state() != State.UNLOCKING) {
            return 0;
        }
        final long elapsed = clock.getAsLong() - Stored.UNLOCK_STARTED.savedValue();
        // The clock is read again after state(), so the result is clamped to 0..WAIT_MILLIS. For a
        // start 2 hours ago, elapsed is 7,200,000 and 79,200,000 ms are left.
        return Math.max(0, Math.min(WAIT_MILLIS, WAIT_MILLIS - elapsed));
    }

    /**
     * Milliseconds left in which the lock can be undone by a single confirmation.
     */
    private static long quickUnlockLeft() {
        long lockedAt = Stored.LOCKED_AT.savedValue();
        long lockedUptime = Stored.LOCKED_AT_UPTIME.savedValue();
        long now = clock.getAsLong();
        long nowUptime = uptime.getAsLong();
        // A clock behind its recorded instant closes the window rather than reopening it.
        // elapsedRealtime restarts at boot, so a reboot closes a window that is still open.
        if (lockedAt == 0 || now < lockedAt || nowUptime < lockedUptime) {
            return 0;
        }

        // Charge whichever clock shows more elapsed time, so moving the wall clock back cannot
        // stretch the window.
        long elapsed = Math.max(now - lockedAt, nowUptime - lockedUptime);
        // Locked 3 min ago by uptime while the wall clock shows 1 min: 3 min is charged, leaving 7
        // min.
        return Math.max(0, QUICK_UNLOCK_MILLIS - elapsed);
    }

    /**
     * Locks the settings and starts the quick-unlock window.
     *
     * @return {@code true} when the lock is in place.
     */
    public static synchronized boolean lock() {
        // Any locked state counts as success, so calling again never reopens the window or resets
        // a running wait.
        if (state() != State.OFF) {
            return true;
        }
        // LOCKED is written last, so a save that fails leaves settings unlocked.
        if (!Stored.LOCKED_AT.save(startOf(clock.getAsLong()))) return false;
        if (!Stored.LOCKED_AT_UPTIME.save(uptime.getAsLong())) return false;
        // Clear any start time left over from an earlier unlock.
        if (!Stored.UNLOCK_STARTED.save(0L)) return false;
        // If this last save fails, the earlier writes stay but LOCKED is false. The next state()
        // reads OFF and clears LOCKED_AT again.
        return Stored.LOCKED.save(true);
    }

    /**
     * Undoes a lock with a single confirmation, while the quick-unlock window is open.
     *
     * @return {@code true} once settings are no longer locked.
     */
    public static synchronized boolean unlockNow() {
        final State current = state();
        if (current == State.OFF) {
            return true;
        }
        // LOCKED and UNLOCKING can only be undone by the wait, so this refuses them without
        // writing anything.
        if (current != State.JUST_LOCKED) {
            return false;
        }
        // Lift the lock before forgetting the quick-unlock window, so a failed save leaves the
        // window intact.
        if (!Stored.LOCKED.save(false)) return false;
        forgetQuickUnlock();
        return true;
    }

    /**
     * Forgets when the quick-unlock window opened, so locking again opens a fresh one.
     */
    private static void forgetQuickUnlock() {
        // Clear the uptime only once the wall-clock instant is gone.
        if (Stored.LOCKED_AT.save(0L)) Stored.LOCKED_AT_UPTIME.save(0L);
    }

    /**
     * Starts the unlock wait. The lock stays in place until the wait completes.
     *
     * @return {@code true} when an unlock is running afterwards.
     */
    public static synchronized boolean startUnlock() {
        final State current = state();
        // A second start during UNLOCKING keeps the original start time, so the 24 hours never
        // restart. OFF has nothing to unlock and reports false.
        if (current == State.OFF || current == State.UNLOCKING) {
            return current == State.UNLOCKING;
        }
        if (!Stored.UNLOCK_STARTED.save(startOf(clock.getAsLong()))) {
            return false;
        }
        // Once a wait has been started, the quick window is gone. A later cancel therefore leads
        // to LOCKED, never back to JUST_LOCKED.
        forgetQuickUnlock();
        return true;
    }

    /**
     * Cancels a running unlock, so settings stay locked.
     *
     * @return {@code true} once no unlock is running; {@code false} when settings were not locked
     * or the cancel could not be saved.
     */
    public static synchronized boolean cancelUnlock() {
        final State current = state();
        if (current == State.OFF) {
            return false;
        }
        // JUST_LOCKED and LOCKED have no running wait, so they succeed without a write.
        return current != State.UNLOCKING || Stored.UNLOCK_STARTED.save(0L);
    }

    /**
     * Moves the lock one step on from the state it is in.
     *
     * @return the message to show the user, after the change.
     */
    public static String advance() {
        // Each action checks the state again itself. If it changed after this read, for example
        // the window closed, the action refuses and the user sees couldNot().
        switch (state()) {
            case OFF:
                return lock()
                        ? L10n.f("Settings locked. Changed your mind? Tap again within %1$d min.",
                        quickUnlockMinutes())
                        : couldNot();
            case JUST_LOCKED:
                return unlockNow()
                        ? L10n.t("Settings unlocked. They change as usual again.")
                        : couldNot();
            case LOCKED:
                return startUnlock()
                        ? L10n.t("Unlock started. Settings open in 24 hours unless you cancel.")
                        : couldNot();
            default:
                return cancelUnlock()
                        ? L10n.t("Unlock canceled. Settings stay locked.")
                        : couldNot();
        }
    }

    /**
     * Whether a write to a preference is allowed while settings are locked: any change to DEBUG,
     * and turning PAUSED off.
     */
    public static boolean exempts(@Nullable String prefName, Object value) {
        // DEBUG passes with any value. PAUSED passes only for Boolean.FALSE, so turning it on or a
        // null value is refused. A null name matches neither key.
        if (BaseSettings.DEBUG.key.equals(prefName)) {
            return true;
        }
        return BaseSettings.PAUSED.key.equals(prefName) && Boolean.FALSE.equals(value);
    }

    /**
     * Refuses a settings change while settings are locked, telling the user why.
     *
     * @return whether the change must be refused.
     */
    public static boolean refuses() {
        final State current = state();
        if (current == State.OFF) return false;
        // Every refused edit shows the toast again.
        Utils.showToastLong(note(current));
        return true;
    }

    /**
     * @return the note to show when an edit is refused.
     */
    public static String note(State current) {
        if (current == State.JUST_LOCKED) {
            return L10n.f("Settings are locked. Tap Unlock now within %1$d min.",
                    quickUnlockMinutesLeft());
        }
        if (current == State.UNLOCKING) {
            // Minutes split into hours and minutes. The most is 1440, shown as 24 h 0 min; 61
            // shows as 1 h 1 min.
            long left = minutesLeft();
            return L10n.f("Settings are locked. They unlock in %1$d h %2$d min.",
                    left / 60, left % 60);
        }
        return L10n.t("Settings are locked. Tap Start unlock, then wait 24 hours.");
    }

    /**
     * @return the title of the control for a state.
     */
    public static String title(State state) {
        switch (state) {
            case OFF:
                return L10n.t("Lock TelbeRo settings");
            case JUST_LOCKED:
                return L10n.t("Unlock now");
            case LOCKED:
                return L10n.t("Start unlock");
            default:
                return L10n.t("Cancel unlock");
        }
    }

    /**
     * @return the summary of the control for a state.
     */
    public static String summary(State state) {
        switch (state) {
            case OFF:
                return L10n.f("Makes every setting here read-only. A tap within %1$d min unlocks "
                                + "them again. After that, unlocking takes 24 hours.",
                        quickUnlockMinutes());
            case JUST_LOCKED:
                return L10n.f("Locked just now. Tap within %1$d min to unlock right away. After "
                        + "that, unlocking takes 24 hours.", quickUnlockMinutesLeft());
            case LOCKED:
                return L10n.t("Your settings are locked. Tap to start the 24-hour wait. You can "
                        + "cancel it while it runs.");
            default: {
                long left = minutesLeft();
                return L10n.f("Settings unlock in %1$d h %2$d min. Tap to cancel and keep them "
                        + "locked.", left / 60, left % 60);
            }
        }
    }

    /**
     * @return the unlock wait remaining, rounded up to whole minutes.
     */
    private static long minutesLeft() {
        // Rounds up, so 61,000 ms shows as 2 min and only 0 shows as 0. A wait with one second
        // left still reads 1 min.
        return (remaining() + 60_000 - 1) / 60_000;
    }

    private static synchronized long quickUnlockMinutesLeft() {
        // Rounded up the same way: 9 min 1 s shows as 10 min, and a closed window shows as 0.
        return (quickUnlockLeft() + 60_000 - 1) / 60_000;
    }

    /**
     * The instant to start the wait from.
     *
     * <p>0 means "no unlock running", so the start instant is clamped to be anything but 0.</p>
     */
    private static long startOf(long instant) {
        // A clock reading of 0 or below would look like "no unlock running", so it is stored as 1.
        return Math.max(instant, 1L);
    }

    private static String couldNot() {
        return L10n.t("Couldn't change the lock. Try again in a moment.");
    }

    /**
     * @return the length of the quick-unlock window in minutes.
     */
    private static long quickUnlockMinutes() {
        // Kept in step with QUICK_UNLOCK_MILLIS, which is 10 minutes.
        return 10L;
    }
}
