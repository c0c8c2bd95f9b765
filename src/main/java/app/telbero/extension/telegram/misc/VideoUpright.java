/*
 * Keeps the screen upright while a video viewer is shown, with all state held in static fields.
 * When the viewer's orientation listener would be enabled, listenerOn finds the viewer's activity
 * and calls shown. If the only-from-button setting is on and the screen is portrait, shown saves
 * the activity's requested orientation in original and requests portrait. hidden schedules release
 * on the main looper 250 ms later; a video shown again before then cancels it, and a full screen
 * begun by the button keeps the pin until restore. requested reports original for the pinned
 * activity. A Watch listener runs while a video is shown and only counts how full screen came
 * about.
 */
package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.shared.settings.TelbeRoPause;
import app.telbero.extension.telegram.settings.Settings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Keeps the screen upright while a video is shown, so that only the full screen button takes it sideways.
 */
public final class VideoUpright {

    static final String KEPT_UPRIGHT = "turn kept upright";
    static final String FROM_TURNING = "full screen from turning the phone";
    static final String FROM_BUTTON = "full screen from the button";
    static final String ONLY_BUTTON_ENDS = "full screen ending only from the button";

    /**
     * The pinned orientation is given back this long after the viewer is hidden, in case a video is shown again.
     */
    private static final long RELEASE_DELAY_MILLIS = 250;
    /**
     * One shared Runnable, so removeCallbacks can cancel exactly the release that hidden posted.
     */
    private static final Runnable RELEASE = VideoUpright::release;

    /**
     * The activity last given to shown; requested and restore compare against it by identity.
     */
    private static WeakReference<Activity> activity = new WeakReference<>(null);
    /**
     * The requested orientation saved just before pinning portrait; -1 before any pin and after
     * reset.
     */
    private static int original = -1;
    /**
     * True while portrait is held on the activity; cleared by release, by restore when no video is
     * shown, or by reset.
     */
    private static boolean pinned;
    private static Handler handler;
    /**
     * Non-null only between startWatch and stopWatch, so at most one Watch is enabled at a time.
     */
    private static Watch watch;
    /**
     * True between shown and hidden; release and restore check it, so a video shown again within
     * the delay keeps the pin.
     */
    private static boolean videoShown;

    /**
     * {@code fullByButton} - The full screen button was pressed and the orientation has not been put back since.
     */
    private static boolean fullByButton;

    private VideoUpright() {}


    /**
     * Stands in for enabling the viewer's listener. Any exception leaves canTurn true, so the
     * listener is enabled as stock code would.
     */
    public static void listenerOn(OrientationEventListener listener) {
        HookStatus.invoked("Keep videos muted on volume keys");
        boolean canTurn = true;
        try {
            if (active()) {
                Activity activity = activityOf(listener);
                if (activity == null) HookStatus.missingMember("Keep videos muted on volume keys", "field", "video viewer", "activity");
                else {
                    shown(activity);
                    /*
                     * The viewer's listener is left off when only the button may turn the screen.
                     */
                    canTurn = !onlyTheButtonTurns();
                }
            }
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "video shown", t);
        }
        // Left disabled, the viewer's listener cannot take the screen sideways when the phone
        // turns.
        if (canTurn) listener.enable();
        else HookStatus.counted("Keep videos muted on volume keys", ONLY_BUTTON_ENDS);
    }

    /**
     * Either setting being on is enough; the caller catches any exception from reading them.
     */
    private static boolean onlyTheButtonTurns() {
        return Settings.VIDEO_EITHER_LANDSCAPE.get() || Settings.VIDEO_ONLY_FROM_BUTTON.get();
    }

    public static void listenerOff(OrientationEventListener listener) {
        // Disabled before hidden runs, so the viewer's listener stops even if hidden throws.
        listener.disable();
        try {
            hidden();
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "video let go", t);
        }
    }

    public static void shown(Activity activity) {
        if (!active()) return;
        videoShown = true;
        // Cancelling the pending release keeps the pin through a quick reshow instead of giving
        // the orientation back and pinning again.
        handler().removeCallbacks(RELEASE);
        VideoUpright.activity = new WeakReference<>(activity);
        try {
            // The !pinned check keeps a second show from overwriting original with the portrait
            // value set here.
            if (!pinned && Settings.VIDEO_ONLY_FROM_BUTTON.get() && portrait(activity)) {
                original = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                pinned = true;
            }
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "keeping a video upright", t);
        }
        // The watch starts even when nothing was pinned, so turns are still counted.
        startWatch(activity);
    }

    public static void hidden() {
        videoShown = false;
        stopWatch();
        // With no pin there is nothing to give back; with fullByButton the pin stays until restore
        // ends full screen.
        if (!pinned || fullByButton) return;
        handler().removeCallbacks(RELEASE);
        // Removing before posting leaves one pending release however often hidden is called.
        handler().postDelayed(RELEASE, RELEASE_DELAY_MILLIS);
    }

    private static Handler handler() {
        // Created on first use and bound to the main looper, so release runs on the main thread.
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }


    /**
     * Clears every field and the pending release without putting any orientation back on the
     * activity.
     */
    public static void reset() {
        if (handler != null) handler.removeCallbacks(RELEASE);
        stopWatch();
        activity = new WeakReference<>(null);
        pinned = false;
        videoShown = false;
        fullByButton = false;
        original = -1;
    }

    public static void buttonPressed() {
        try {
            // The flag is set even while paused; only the count depends on active.
            fullByButton = true;
            if (!active()) return;
            HookStatus.counted("Keep videos muted on volume keys", FROM_BUTTON);
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "full screen button", t);
        }
    }


    /**
     * For the pinned activity this gives original instead of the portrait it is held at. For
     * example, with original saved as SCREEN_ORIENTATION_UNSPECIFIED, it returns UNSPECIFIED
     * although portrait is what is set.
     */
    public static int requested(Activity activity) {
        try {
            if (pinned && activity == VideoUpright.activity.get()) return original;
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "orientation read", t);
        }
        return activity.getRequestedOrientation();
    }

    /**
     * For the pinned activity the orientation argument is ignored: while a video is still shown
     * portrait is asked for again, otherwise original is put back and the pin is dropped. Any
     * other activity gets the orientation it was given.
     */
    public static void restore(Activity activity, int orientation) {
        try {
            if (pinned && activity == VideoUpright.activity.get()) {
                fullByButton = false;
                if (videoShown) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else {
                    activity.setRequestedOrientation(original);
                    pinned = false;
                }
                return;
            }
            fullByButton = false;
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "orientation put back", t);
        }
        activity.setRequestedOrientation(orientation);
    }

    private static void release() {
        try {
            Activity current = activity.get();
            // No orientation is set if a video was shown again meanwhile or the activity has gone;
            // the pin is still dropped when no video is shown.
            if (pinned && !videoShown && current != null) current.setRequestedOrientation(original);
            if (!videoShown) pinned = false;
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "orientation given back", t);
        }
    }

    private static boolean active() {
        return Utils.settingsReady() && !TelbeRoPause.isPaused();
    }

    private static boolean portrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Scans only the fields declared on the listener's own class for one whose type is named
     * org.telegram.ui.PhotoViewer, then returns the first field of exactly type Activity declared
     * on that class. Gives null when no such pair is found, and may also give null when that field
     * holds null.
     */
    public static Activity activityOf(Object orientationEventListener) throws IllegalAccessException {
        for (Field field : orientationEventListener.getClass().getDeclaredFields()) {
            if (!"org.telegram.ui.PhotoViewer".equals(field.getType().getName())) continue;
            field.setAccessible(true);
            Object viewer = field.get(orientationEventListener);
            if (viewer == null) continue;
            for (Field member : field.getType().getDeclaredFields()) {
                if (member.getType() != Activity.class) continue;
                member.setAccessible(true);
                return (Activity) member.get(viewer);
            }
        }
        return null;
    }

    /**
     * Watches the phone's turns while a video is shown, to count how full screen comes about.
     */
    private static void startWatch(Activity now) {
        // When the device cannot detect orientation no watch is kept, so the next shown tries
        // again.
        if (watch != null) return;
        Watch listener = new Watch(now.getApplicationContext());
        if (!listener.canDetectOrientation()) return;
        listener.enable();
        watch = listener;
    }

    private static void stopWatch() {
        OrientationEventListener listener = watch;
        // Cleared before disabling, so startWatch can make a new one straight after.
        watch = null;
        if (listener != null) listener.disable();
    }

    /**
     * True only when the system auto-rotate setting is on (taken as on when absent) and the
     * orientation is one that follows the sensor, so only turns that would really have rotated the
     * screen are counted.
     */
    private static boolean screenWouldFollow(Activity activity, int orientation) {
        boolean turningToSideways = orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR
                || orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                || orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        return android.provider.Settings.System.getInt(activity.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 1) == 1 && turningToSideways;
    }


    public static final class Watch extends OrientationEventListener {

        /**
         * {@code primed} - {@code sideways} has been given its first value.
         */
        private boolean primed;
        private boolean sideways;

        public Watch(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int degrees) {
            try {
                turned(degrees);
            } catch (Throwable t) {
                HookStatus.threw("Keep videos muted on volume keys", "phone turned", t);
            }
        }

        /**
         * Counts a turn from upright to sideways; readings between the upright and sideways bands change nothing.
         */
        public void turned(int degrees) {
            if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return;
            // Sideways means 60–120 or 240–300 degrees; upright means within 30 of 0 or 180. A
            // reading of 45 is in neither band, so sideways keeps its value.
            boolean side = (degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300);
            boolean upright = degrees <= 30 || degrees >= 330 || (degrees >= 150 && degrees <= 210);
            if (!primed) {
                /*
                 * The first reading only sets how the phone starts out.
                 */
                primed = true;
                sideways = side;
                return;
            }
            if (upright) {
                sideways = false;
                return;
            }
            // Only a change from not sideways to sideways counts: readings 0, 90, 100 count once
            // at 90, and 0, 90, 45, 90 also count once, because 45 does not reset the flag.
            if (!side || sideways) return;
            sideways = true;
            Activity now = VideoUpright.activity.get();
            // A turn after the button was pressed is not counted, since the button started full
            // screen.
            if (fullByButton || now == null) return;
            // While pinned, the turn is counted as kept upright only if original would have
            // followed it; otherwise it counts as full screen from turning when the current
            // request would follow.
            if (pinned) {
                if (screenWouldFollow(now, original)) HookStatus.counted("Keep videos muted on volume keys", KEPT_UPRIGHT);
                return;
            }
            if (screenWouldFollow(now, now.getRequestedOrientation())) HookStatus.counted("Keep videos muted on volume keys", FROM_TURNING);
        }
    }
}
