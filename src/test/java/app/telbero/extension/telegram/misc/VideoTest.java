/*
 * Tests three video helpers. VideoSound starts a video silent until a fresh volume-key press.
 * VideoTurn widens a full-screen landscape request to either side. VideoUpright pins the screen to
 * portrait while a video is shown and restores the earlier orientation later. setUp calls the
 * static reset of VideoSound and VideoUpright and gives each test a fresh activity with no
 * orientation requested.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.OrientationEventListener;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.Components.k61;
import org.telegram.ui.PhotoViewer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** The viewer's orientation listener, as the host makes it: it holds its viewer. */
    static class Listener extends OrientationEventListener {
        final PhotoViewer viewer = new PhotoViewer();
        /**
         * Set by enable and cleared by disable, with no real sensor updates, so tests can see
         * whether VideoUpright let the listener run.
         */
        boolean enabled;

        Listener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int degrees) {
        }

        @Override
        public void enable() {
            enabled = true;
        }

        @Override
        public void disable() {
            enabled = false;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        VideoSound.reset();
        VideoUpright.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Builds a volume-up press with the given repeat count: 0 is a first press, and higher counts
     * come from a held key.
     */
    private static KeyEvent volumeUp(int repeat) {
        return new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, repeat);
    }

    @Test
    public void aVideoStartsSilentUntilAVolumeKeyIsPressed() {
        Settings.VIDEO_STARTS_SILENT.saveCommitted(true);
        k61 viewer = new k61();

        // With the switch on, setMute with 0 on a new viewer leaves it muted.
        VideoSound.setMute(viewer, 0);
        assertTrue(viewer.muted);
        // A held key's repeats and other keys leave it silent.
        VideoSound.volumeKey(viewer, volumeUp(1));
        VideoSound.volumeKey(viewer, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.muted);

        // A first press, with repeat 0, unmutes.
        VideoSound.volumeKey(viewer, volumeUp(0));
        assertFalse(viewer.muted);
        // Once heard, Telegram's unmute is no longer held back.
        VideoSound.setMute(viewer, 0);
        assertFalse(viewer.muted);
    }

    @Test
    public void withTheSwitchOffAVideoKeepsItsSound() {
        Settings.VIDEO_STARTS_SILENT.saveCommitted(false);
        k61 viewer = new k61();

        VideoSound.setMute(viewer, 0);
        assertFalse(viewer.muted);
    }

    @Test
    public void fullScreenMayTakeEitherLandscapeSideWithTheSwitchOn() {
        Settings.VIDEO_EITHER_LANDSCAPE.saveCommitted(true);
        // With the switch on, REVERSE_LANDSCAPE is widened to SENSOR_LANDSCAPE; with it off, the
        // request passes through unchanged.
        VideoTurn.fullScreen(activity, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        Settings.VIDEO_EITHER_LANDSCAPE.saveCommitted(false);
        VideoTurn.fullScreen(activity, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void aShownVideoKeepsTheScreenUprightAndGivesItBackAfterward() {
        Settings.VIDEO_ONLY_FROM_BUTTON.saveCommitted(true);
        Listener listener = new Listener(activity);
        listener.viewer.parentActivity = activity;

        // With VIDEO_ONLY_FROM_BUTTON on, listenerOn keeps the listener disabled and pins the
        // activity to portrait.
        VideoUpright.listenerOn(listener);
        assertFalse(listener.enabled);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Telegram reads the orientation it had, so it later puts that one back.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, VideoUpright.requested(activity));

        VideoUpright.listenerOff(listener);
        // The earlier orientation comes back through work posted to the main looper, and idling it
        // for 250 ms lets that work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void afterTheFullScreenButtonOnlyTheRestoreEndsThePin() {
        Settings.VIDEO_ONLY_FROM_BUTTON.saveCommitted(true);
        Settings.VIDEO_EITHER_LANDSCAPE.saveCommitted(false);
        Listener listener = new Listener(activity);
        listener.viewer.parentActivity = activity;
        VideoUpright.listenerOn(listener);

        // Once the button requests LANDSCAPE, listenerOff no longer puts anything back, even after
        // a second.
        VideoTurn.fullScreen(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        VideoUpright.listenerOff(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // restore ends the pin and returns the activity to UNSPECIFIED, the orientation from
        // before the pin, not the PORTRAIT passed in.
        VideoUpright.restore(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
