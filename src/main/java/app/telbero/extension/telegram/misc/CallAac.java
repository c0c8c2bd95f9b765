/*
 * Feeds mono 16-bit PCM chunks through an Android AAC encoder and writes the encoded samples into
 * an MP4 with MediaMuxer, as the recorder's Output. The constructor configures and starts the
 * encoder and opens the muxer. write queues audio and drains output after each chunk. finish sends
 * end-of-stream, drains until the encoder returns it, and stops the muxer; abandon releases
 * everything and deletes the file. The muxer starts only once the encoder reports its output
 * format, and drain keeps track, muxing and wrote in step for finish and release to check.
 */
package app.telbero.extension.telegram.misc;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Encodes call audio, 48 kHz mono 16-bit PCM, to AAC in an MP4 file.
 *
 * If the encoder fails at any point the recording is given up rather than left half-written.
 */
final class CallAac implements CallRecorder.Output {
    /**
     * Target bit rate handed to the encoder, 64 kb/s.
     */
    private static final int BIT_RATE = 64_000;
    /** How many times to wait on the encoder before giving up. */
    private static final int PATIENCE = 1_000;
    /**
     * Largest input buffer the encoder is asked for; at two bytes per mono sample, 16384 bytes
     * holds 8192 samples, about 171 ms at 48 kHz.
     */
    private static final int INPUT_BYTES = 16_384;
    /**
     * Timeout for each blocking dequeue, 10 ms; with PATIENCE at 1000 this bounds a stall to
     * roughly ten seconds of waiting.
     */
    private static final long WAIT_US = 10_000;

    /**
     * Reused by every dequeueOutputBuffer call; it carries the offset, size, time and flags of the
     * current output buffer.
     */
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private final File file;
    private final MediaCodec codec;
    private final MediaMuxer muxer;
    /** -1 until the encoder reports its output format and the track is added. */
    private int track = -1;
    /** Samples queued so far; gives the presentation time. */
    private long samples;
    /** Whether the muxer has been started. */
    private boolean muxing;
    /** Whether any audio sample (not the codec's configuration block) reached the muxer. */
    private boolean wrote;

    /**
     * If configure, start or the muxer constructor throws, the encoder is released before
     * rethrowing, and the muxer field is assigned only when all three succeed.
     */
    public CallAac(File output) throws IOException {
        this.file = output;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, CallMixer.RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, INPUT_BYTES);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(output.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            encoder.release();
            throw e;
        }
        codec = encoder;
    }

    /**
     * Splits frames samples across as many input buffers as needed. Each buffer is stamped with
     * the samples queued so far, in microseconds: after 48000 samples the next buffer is stamped
     * 1,000,000. stalls is never reset after a success, so more than PATIENCE missed dequeues
     * within one write throws.
     */
    @Override
    public void write(short[] audio, int frames) throws IOException {
        int done = 0;
        int stalls = 0;
        while (done < frames) {
            int index = codec.dequeueInputBuffer(WAIT_US);
            if (index < 0) {
                if (++stalls > PATIENCE) {
                    throw new IOException("The audio encoder stopped taking input");
                }
                // Draining output frees the encoder to hand back input buffers.
                drain(false);
                continue;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            if (input == null) {
                throw new IOException("The audio encoder gave no input buffer");
            }
            ((Buffer) input).clear();
            // Half the buffer's bytes, since each sample is two bytes; whatever doesn't fit waits
            // for the next buffer.
            int count = Math.min(frames - done, input.remaining() / 2);
            // Raw PCM given to MediaCodec is read in native byte order.
            input.order(ByteOrder.nativeOrder()).asShortBuffer().put(audio, done, count);
            codec.queueInputBuffer(index, 0, count * 2, samples * 1_000_000 / CallMixer.RATE, 0);
            done += count;
            samples += count;
            // Drained without waiting, so encoded output doesn't pile up and hold back later input
            // buffers.
            drain(false);
        }
    }

    /**
     * Retries until an input buffer is free to carry the end-of-stream flag, draining output in
     * between, then waits for the end-of-stream buffer. A recording with no audio sample fails
     * instead of returning an empty file. muxing is cleared after stop so the release in finally
     * does not stop the muxer a second time.
     */
    @Override
    public File finish() throws IOException {
        try {
            int index = -1;
            for (int stalled = 0; index < 0; stalled++) {
                if (stalled > PATIENCE) {
                    throw new IOException("The audio encoder never took the end of the call");
                }
                index = codec.dequeueInputBuffer(WAIT_US);
                if (index < 0) {
                    drain(false);
                }
            }
            codec.queueInputBuffer(index, 0, 0, samples * 1_000_000 / CallMixer.RATE, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
            if (!wrote) {
                throw new IOException("The audio encoder wrote nothing");
            }
            muxer.stop();
            muxing = false;
            return file;
        } finally {
            release();
        }
    }

    /**
     * Releases first so the muxer lets go of the file, then deletes it; if deleting fails and the
     * file is still there, it is deleted when the VM exits.
     */
    @Override
    public void abandon() {
        release();
        if (!file.delete() && file.exists()) {
            file.deleteOnExit();
        }
    }

    /**
     * Each step sits in its own try so one failing call does not skip the rest; both finish and
     * abandon end here.
     */
    private void release() {
        try {
            codec.release();
        } catch (RuntimeException ignored) {
        }
        try {
            // MediaMuxer#stop() throws when no sample was written.
            if (muxing && wrote) {
                muxer.stop();
            }
        } catch (RuntimeException ignored) {
        }
        muxing = false;
        try {
            muxer.release();
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * With untilItEnds false it polls without waiting and returns at the first empty poll. With it
     * true it waits up to WAIT_US per poll, returns only on the end-of-stream buffer, and throws
     * after more than PATIENCE empty or unknown polls. Codec-config and empty buffers are released
     * without being written.
     */
    private void drain(boolean untilItEnds) throws IOException {
        int waits = 0;
        while (waits <= PATIENCE) {
            int index = codec.dequeueOutputBuffer(info, untilItEnds ? WAIT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilItEnds) {
                    return;
                }
                waits++;
                continue;
            }
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // One track per file, ever; a second must not clobber the first.
                if (muxing) {
                    throw new IOException("The audio encoder changed format mid-call");
                }
                // The muxer must have its track added before start, and this is the file's only
                // track.
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxing = true;
                continue;
            }
            if (index < 0) {
                // Any other status code from the encoder.
                waits++;
                continue;
            }
            ByteBuffer output = codec.getOutputBuffer(index);
            // Read before the buffer is released, since info is reused on the next dequeue.
            boolean last = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && output != null) {
                if (!muxing) {
                    throw new IOException("The audio encoder sent audio before its format");
                }
                ((Buffer) output).position(info.offset);
                ((Buffer) output).limit(info.offset + info.size);
                muxer.writeSampleData(track, output, info);
                wrote = true;
            }
            // Handed back to the encoder whether or not it was written, so the buffer can be
            // refilled.
            codec.releaseOutputBuffer(index, false);
            if (last) {
                return;
            }
        }
        // Without untilItEnds the loop can end here only after many unknown status codes, and then
        // it returns quietly.
        if (untilItEnds) {
            throw new IOException("The audio encoder never finished");
        }
    }
}
