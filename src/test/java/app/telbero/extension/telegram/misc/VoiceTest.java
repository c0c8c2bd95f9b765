/*
 * Checks the voice-message helpers under Robolectric. Each test commits a setting switch with
 * saveCommitted, then asserts what VoicePlayer, VoicePlaylist, LockedVoice or PlaybackPosition
 * return with the switch on and off. setUp points Utils at the test application and calls
 * LockedVoice.forgetToast, so the toast count in the locked-phone test starts from nothing.
 * Messages are anonymous lj subclasses built by voice.
 */
package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.lj;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.setContext(app);
        // Clears what LockedVoice remembers about its toast, so the single toast expected later
        // doesn't depend on which tests ran before.
        LockedVoice.forgetToast();
    }

    /**
     * Gives an lj whose Q4 always answers true and whose T4 answers the once flag; the play-once
     * test passes true and the others pass false.
     */
    private static lj voice(boolean once) {
        return new lj() {
            @Override
            public boolean Q4() {
                return true;
            }

            @Override
            public boolean T4() {
                return once;
            }
        };
    }

    @Test
    public void voiceMessagesGoToTheMusicPlayerWithTheSwitchOn() {
        Settings.VOICE_MUSIC_PLAYER.saveCommitted(true);
        lj voice = voice(false);
        // keepsProfileOut gets no message argument, so the message is put on the
        // MediaController.B() object first; both asserts on keepsProfileOut then follow the
        // switch.
        MediaController.B().v0 = voice;

        assertTrue(VoicePlayer.music(voice));
        // Playing voice, the player leaves out its profile buttons.
        assertTrue(VoicePlayer.keepsProfileOut(0));

        Settings.VOICE_MUSIC_PLAYER.saveCommitted(false);
        assertFalse(VoicePlayer.music(voice));
        assertFalse(VoicePlayer.keepsProfileOut(0));
    }

    @Test
    public void voiceThatPlaysOnlyOnceNeverGoesToThePlayer() {
        Settings.VOICE_MUSIC_PLAYER.saveCommitted(true);

        assertFalse(VoicePlayer.music(voice(true)));
        // With the switch still on, hidesProfile given false, false, true, true is expected to
        // answer false, as music does for a play-once message.
        assertFalse(VoicePlayer.hidesProfile(false, false, true, true));
    }

    @Test
    public void thePlaylistIsDroppedWithTheSwitchOn() {
        ArrayList<Object> playlist = new ArrayList<>();
        Settings.VOICE_ONE_AT_A_TIME.saveCommitted(true);
        // With the switch on, queue gives null instead of the list; with it off, it gives back the
        // same list object, which assertSame checks by identity.
        assertNull(VoicePlaylist.queue(playlist));

        Settings.VOICE_ONE_AT_A_TIME.saveCommitted(false);
        assertSame(playlist, VoicePlaylist.queue(playlist));
    }

    @Test
    public void voiceIsRefusedWhileThePhoneIsLockedAndToldOncePerQuietSpell() {
        Settings.LOCKED_VOICE_GUARD.saveCommitted(true);
        // The shadow of the keyguard manager makes the phone report locked without any real lock
        // screen.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        lj voice = voice(false);

        // Refused twice in a row, yet only one toast is expected, since setUp reset the toast
        // memory and both refusals fall in one spell.
        assertTrue(LockedVoice.refuse(voice, null, true));
        assertTrue(LockedVoice.refuse(voice, null, true));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Unlock your phone to play voice and video messages.", ShadowToast.getTextOfLatestToast());
        // The message already playing goes on unless it may be unlocked.
        assertFalse(LockedVoice.refuse(voice, voice, false));
        // Anything but voice or round video plays.
        assertFalse(LockedVoice.refuse(new lj(), null, true));

        // Each of the last three calls removes one condition: unlocked with the guard on, then
        // locked with the guard off; either one alone lets the voice play.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        assertFalse(LockedVoice.refuse(voice, null, true));
        Settings.LOCKED_VOICE_GUARD.saveCommitted(false);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertFalse(LockedVoice.refuse(voice, null, true));
    }

    @Test
    public void thePlaybackPositionIsKeptFromTenSecondsWithTheSwitchOn() {
        Settings.PLAYBACK_POSITION.saveCommitted(true);
        // With the switch on, 25 comes back as 10 and 6 as 6, and audio 12.5 comes back as exactly
        // 10.0 (delta 0); with it off, 25 is left as 25.
        assertEquals(10, PlaybackPosition.videoSeconds(25));
        assertEquals(6, PlaybackPosition.videoSeconds(6));
        assertEquals(10.0, PlaybackPosition.audioSeconds(12.5), 0);

        Settings.PLAYBACK_POSITION.saveCommitted(false);
        assertEquals(25, PlaybackPosition.videoSeconds(25));
    }
}
