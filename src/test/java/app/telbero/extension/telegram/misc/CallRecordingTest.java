package app.telbero.extension.telegram.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.os.Looper;
import android.widget.FrameLayout;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.telegram.settings.Settings;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallRecordingTest {

    private File folder;

    @Before
    public void setUp() {
        Utils.setContext(RuntimeEnvironment.getApplication());
        Settings.RECORD_CALL_BUTTON.saveCommitted(true);
        // Robolectric has no AAC encoder: this one hands its input on unchanged, as the platform's
        // would hand on AAC frames.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC,
                new ShadowMediaCodec.CodecConfig(16_384, 16_384, (in, out) -> out.put(in)));
        CallRecorder.work = Runnable::run;
        folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Music"), CallRecorder.FOLDER);
    }

    @After
    public void tearDown() {
        CallRecorder.choose(false);
    }

    /** Little-endian 16-bit PCM of the given samples. */
    private static byte[] pcm(int... samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    @Test
    public void tappingTheDotRecordsTheCallIntoAnM4a() throws Exception {
        FrameLayout window = new FrameLayout(RuntimeEnvironment.getApplication());
        CallRecordButton.attach(window);
        CallRecordButton.Dot dot = (CallRecordButton.Dot) CallRecordButton.find(window);

        dot.performClick();
        assertTrue(dot.recording());
        // The other side at 48 kHz stereo, then this side alone, which flush() writes out on stop.
        CallRecorder.speaker(pcm(100, 300, -20, -40), 8, 48_000, 2);
        CallRecorder.mic(pcm(7, 8, 9), 6, 48_000, 1);
        dot.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dot.recording());
        assertEquals("Recording stopped", ShadowToast.getTextOfLatestToast());
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".m4a"));
        // Under Robolectric the muxer writes the encoder's samples as they come, with no MP4 boxes.
        assertArrayEquals(pcm(200, -30, 7, 8, 9), Files.readAllBytes(files[0].toPath()));
    }

    @Test
    public void theDotDoesNothingWithTheSwitchOff() {
        Settings.RECORD_CALL_BUTTON.saveCommitted(false);
        FrameLayout window = new FrameLayout(RuntimeEnvironment.getApplication());
        CallRecordButton.attach(window);

        assertNull(CallRecordButton.find(window));
        assertFalse(CallRecordButton.tap());
        assertFalse(CallRecorder.recordingThisCall());
    }

    @Test
    public void heldMicIsMixedIntoTheOtherSideClippedOrWrittenAloneWhenFarAhead() throws Exception {
        List<short[]> out = new ArrayList<>();
        CallMixer mixer = new CallMixer((frames, count) -> out.add(Arrays.copyOf(frames, count)));
        int[] loud = new int[CallMixer.PRIME];
        Arrays.fill(loud, 30_000);
        mixer.mic(pcm(loud), loud.length * 2, 48_000, 1);
        mixer.speaker(pcm(30_000, -5), 4, 48_000, 1);
        assertArrayEquals(new short[]{Short.MAX_VALUE, 29_995}, out.get(0));

        // PRIME - 2 held plus ALONE more is too far ahead: all but PRIME is written alone.
        mixer.mic(new byte[CallMixer.ALONE * 2], CallMixer.ALONE * 2, 48_000, 1);
        assertEquals(CallMixer.ALONE - 2, out.get(1).length);
        // 160 samples at 16 kHz become 477 at 48 kHz; the last input waits for the next chunk.
        assertEquals(477, new CallMixer.Resampler().run(new short[160], 16_000).length);
    }

    @Test
    public void aRecordingWithNoAudioIsGivenUpAndItsFileRemoved() {
        CallRecorder.choose(true);
        CallRecorder.choose(false);

        assertFalse(CallRecorder.recordingThisCall());
        assertEquals(0, folder.listFiles().length);
    }
}
