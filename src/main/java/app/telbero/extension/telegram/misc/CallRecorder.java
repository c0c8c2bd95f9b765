package app.telbero.extension.telegram.misc;

import android.content.Context;
import android.os.Environment;

import app.telbero.extension.shared.Utils;
import app.telbero.extension.shared.diagnostics.HookStatus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Records the current call: both sides, folded by a {@link CallMixer} into one track that a
 * {@link CallAac} encodes to an .m4a file.
 *
 * <p>The host hands in each side's audio as it plays or captures it ({@link #mic},
 * {@link #speaker}). The chunks are copied and mixed and encoded on one worker thread, so the
 * call's audio threads never wait on the encoder. A recording that fails is given up and its
 * file removed.</p>
 */
public final class CallRecorder {

    static final String FAMILY = CallRecordButton.FAMILY;
    static final String FOLDER = "Call recordings";

    /** The one worker; a daemon, so a recording in progress doesn't keep the process alive. */
    static Executor work = Executors.newSingleThreadExecutor(job -> {
        Thread worker = new Thread(job, "TelbeRo CallRecorder");
        worker.setDaemon(true);
        return worker;
    });

    private static final Object LOCK = new Object();
    /** The recording of the current call, or null; guarded by LOCK. */
    private static Recording current;

    private CallRecorder() {
    }

    /** Where the encoded call goes: 48 kHz mono 16-bit samples in, a file out. */
    public interface Output {
        void write(short[] audio, int frames) throws IOException;

        /** Ends the file and gives it; after this the output is spent. */
        File finish() throws IOException;

        /** Drops the recording and its file. */
        void abandon();
    }

    public static boolean recordingThisCall() {
        synchronized (LOCK) {
            return current != null;
        }
    }

    /** Starts recording the current call, or stops and keeps what was recorded. */
    public static void choose(boolean record) {
        synchronized (LOCK) {
            if (record == (current != null)) {
                return;
            }
            if (!record) {
                Recording ending = current;
                current = null;
                // Queued behind the audio already handed in, so all of it reaches the file.
                work.execute(ending::finish);
                return;
            }
            try {
                File file = newFile();
                current = new Recording(new CallAac(file));
                HookStatus.counted(FAMILY, "call recording started");
            } catch (Throwable t) {
                HookStatus.threw(FAMILY, "start call recording", t);
            }
        }
    }

    /** A chunk of this side's audio, as {@link CallMixer#mic} takes it. */
    public static void mic(byte[] bytes, int bytesUsed, int rate, int channels) {
        hand(true, bytes, bytesUsed, rate, channels);
    }

    /** A chunk of the other side's audio, as {@link CallMixer#speaker} takes it. */
    public static void speaker(byte[] bytes, int bytesUsed, int rate, int channels) {
        hand(false, bytes, bytesUsed, rate, channels);
    }

    private static void hand(boolean mic, byte[] bytes, int bytesUsed, int rate, int channels) {
        if (bytes == null) {
            return;
        }
        synchronized (LOCK) {
            Recording recording = current;
            if (recording == null) {
                return;
            }
            // The host reuses its buffers, so the chunk is copied before the worker takes it.
            byte[] copy = Arrays.copyOf(bytes, Math.max(0, Math.min(bytesUsed, bytes.length)));
            work.execute(() -> recording.take(mic, copy, rate, channels));
        }
    }

    /** A new file in the recordings folder, named by the time the recording starts. */
    static File newFile() throws IOException {
        Context context = Utils.getContext();
        if (context == null) {
            throw new IOException("No context for the recordings folder");
        }
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File folder = new File(base != null ? base : context.getFilesDir(), FOLDER);
        if (!folder.mkdirs() && !folder.isDirectory()) {
            throw new IOException("No recordings folder");
        }
        String stem = "call_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, stem + ".m4a");
        // Two recordings started in the same second get a number rather than one overwriting the other.
        for (int n = 2; file.exists(); n++) {
            file = new File(folder, stem + "_" + n + ".m4a");
        }
        return file;
    }

    /** One call's recording; its methods run on the worker only. */
    private static final class Recording {
        private final Output out;
        private final CallMixer mixer;
        private boolean failed;

        Recording(Output out) {
            this.out = out;
            this.mixer = new CallMixer(out::write);
        }

        void take(boolean mic, byte[] bytes, int rate, int channels) {
            if (failed) {
                return;
            }
            try {
                if (mic) {
                    mixer.mic(bytes, bytes.length, rate, channels);
                } else {
                    mixer.speaker(bytes, bytes.length, rate, channels);
                }
            } catch (Throwable t) {
                fail("record call audio", t);
            }
        }

        void finish() {
            if (failed) {
                return;
            }
            try {
                mixer.flush();
                out.finish();
                HookStatus.counted(FAMILY, "call recording saved");
            } catch (Throwable t) {
                fail("finish call recording", t);
            }
        }

        private void fail(String where, Throwable t) {
            failed = true;
            HookStatus.threw(FAMILY, where, t);
            out.abandon();
            synchronized (LOCK) {
                // The button shows the recording as stopped from its next refresh.
                if (current == this) {
                    current = null;
                }
            }
        }
    }
}
