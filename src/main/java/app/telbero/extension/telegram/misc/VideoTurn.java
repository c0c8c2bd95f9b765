/*
 * Picks the orientation asked for when a video goes full screen: it first marks in VideoUpright
 * that the button started it, then asks for sensor landscape when settings are ready and the
 * either-landscape setting is on, and otherwise for the side passed in.
 */
package app.telbero.extension.telegram.misc;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;
import app.telbero.extension.telegram.settings.Settings;

/**
 * Lets a video shown full screen take either landscape side, following the sensor.
 */
public final class VideoTurn {

    private VideoTurn() {}

    public static void fullScreen(Activity activity, int otherSide) {
        // Setting the flag first keeps VideoUpright's watch from counting the coming sideways turn
        // as full screen from turning the phone.
        VideoUpright.buttonPressed();
        activity.setRequestedOrientation(orientation(otherSide));
    }


    /**
     * Any failure or a switched-off setting hands otherSide back unchanged, so the stock side is
     * kept.
     */
    public static int orientation(int otherSide) {
        HookStatus.invoked("Keep videos muted on volume keys");
        try {
            if (!Utils.settingsReady() || !Settings.VIDEO_EITHER_LANDSCAPE.get()) return otherSide;
            HookStatus.counted("Keep videos muted on volume keys", "full screen video free to turn");
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } catch (Throwable t) {
            HookStatus.threw("Keep videos muted on volume keys", "full screen turn", t);
            return otherSide;
        }
    }
}
