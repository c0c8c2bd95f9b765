package app.telbero.extension.telegram.misc;

import java.io.IOException;
import java.util.Arrays;

/**
 * Folds the two sides of a call into one mono track at 48 kHz.
 *
 * Mic audio is held in a ring buffer and added into speaker chunks as they arrive. When the mic
 * runs far ahead with no speaker audio to mix into, it is written out on its own.
 */
final class CallMixer {

    static final int RATE = 48_000;
    /** Capacity of the mic ring buffer; once full, the oldest mic sample is dropped. */
    static final int RING = RATE * 2;
    /** Mic held beyond this is written out on its own. */
    static final int ALONE = RATE / 2;
    /** Mic held before it starts being mixed in, and kept back when mic is written alone. */
    static final int PRIME = RATE * 4 / 100;

    /**
     * Every frame reaches the sink at 48 kHz mono, whatever the rates of the two sides.
     */
    private final Sink out;
    private final Resampler micResample = new Resampler();
    private final Resampler speakerResample = new Resampler();

    /** Mic audio that has not been written yet. The oldest sample is {@code head}. */
    private final short[] ring = new short[RING];
    private int head;
    private int held;
    /** Whether enough mic is held to mix it into the speaker. */
    private boolean primed;

    private long written;
    private long droppedMic;

    public interface Sink {
        void write(short[] frames, int count) throws IOException;
    }

    public CallMixer(Sink out) {
        this.out = out;
    }

    /** A mic chunk: 16-bit PCM bytes, how many are used, its sample rate and channel count. */
    public void mic(byte[] bytes, int bytesUsed, int rate, int channels) throws IOException {
        for (short frame : micResample.run(mono(bytes, bytesUsed, channels), rate)) {
            // A full ring drops its oldest sample to make room, and droppedMic counts it.
            if (held == ring.length) {
                head = (head + 1) % ring.length;
                held--;
                droppedMic++;
            }
            ring[(head + held) % ring.length] = frame;
            held++;
        }
        if (!primed && held >= PRIME) {
            primed = true;
        }
        // e.g. with 24,100 held, 22,180 are written and 1,920 stay to mix into the next speaker
        // chunk.
        if (held > ALONE) {
            // No speaker audio to mix into: write the mic out alone, keeping PRIME back.
            int frames = held - PRIME;
            short[] own = new short[frames];
            take(own, frames);
            emit(own, frames);
        }
    }

    /** A speaker chunk: 16-bit PCM bytes, how many are used, its sample rate and channel count. */
    public void speaker(byte[] bytes, int bytesUsed, int rate, int channels) throws IOException {
        short[] frames = speakerResample.run(mono(bytes, bytesUsed, channels), rate);
        if (frames.length == 0) {
            return;
        }
        if (primed) {
            // Mic is added from the start of the speaker chunk, sample for sample. At most what is
            // held is borrowed.
            int borrow = Math.min(frames.length, held);
            short[] own = new short[borrow];
            take(own, borrow);
            for (int i = 0; i < borrow; i++) {
                // Two full-scale samples sum to 65,534, which is clamped to 32,767.
                frames[i] = clip(frames[i] + own[i]);
            }
            if (borrow < frames.length) {
                // The mic ran dry; wait for it to prime again.
                primed = false;
            }
        }
        emit(frames, frames.length);
    }

    /** The call is over; writes out whatever mic audio is still held. */
    public void flush() throws IOException {
        if (held == 0) {
            return;
        }
        short[] own = new short[held];
        take(own, held);
        emit(own, own.length);
    }

    /** Frames written to the sink so far. */
    public long written() { return written; }

    public long droppedMic() { return droppedMic; }

    /**
     * The count must not exceed held; callers pass at most held.
     */
    private void take(short[] into, int count) {
        for (int i = 0; i < count; i++) {
            into[i] = ring[head];
            head = (head + 1) % ring.length;
        }
        held -= count;
    }

    private void emit(short[] frames, int count) throws IOException {
        if (count == 0) {
            return;
        }
        out.write(frames, count);
        written += count;
    }

    /** Clamps a sum to the 16-bit range. */
    public static short clip(int sum) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
    }

    /** Averages interleaved little-endian 16-bit PCM down to one channel. */
    public static short[] mono(byte[] bytes, int bytesUsed, int channels) {
        // A channel count of zero or less is read as mono.
        int channelsPerFrame = Math.max(1, channels);
        int frameBytes = channelsPerFrame * 2;
        // bytesUsed is clamped to the array, and a trailing partial frame is dropped.
        int usable = Math.max(0, Math.min(bytesUsed, bytes.length));
        short[] result = new short[usable / frameBytes];
        for (int frame = 0; frame < result.length; frame++) {
            int base = frame * frameBytes;
            int sum = 0;
            for (int channel = 0; channel < frameBytes; channel += 2) {
                // The low byte is masked and the high byte keeps its sign, giving a signed 16-bit
                // sample.
                sum += (short) ((bytes[base + channel] & 0xff) | (bytes[base + channel + 1] << 8));
            }
            // Integer division rounds toward zero: 3 and -4 average to 0.
            result[frame] = (short) (sum / channelsPerFrame);
        }
        return result;
    }

    /**
     * Brings a mono stream to 48 kHz.
     *
     * Linear interpolation, carrying the last sample of one chunk over to the first of the next
     * so the seam does not click.
     */
    public static final class Resampler {
        private int fromRate;
        /** Where the next output sample falls, measured from {@code previous}. */
        private double position;
        private short previous;
        private boolean started;

        public short[] run(short[] chunk, int rate) {
            if (rate <= 0 || chunk.length == 0) {
                return new short[0];
            }
            // A new rate restarts interpolation, so no output is mixed from two rates.
            if (rate != fromRate) {
                fromRate = rate;
                position = 0;
                started = false;
            }
            // 48 kHz input is returned as the same array, with no copy.
            if (rate == RATE) {
                return chunk;
            }
            int carried = started ? 1 : 0;
            int inputs = chunk.length + carried;
            double step = (double) rate / RATE;
            // An upper bound; e.g. 160 samples at 16 kHz from position 0 allow 478, of which 477
            // are written and the array trimmed.
            int outputs = (int) Math.ceil((inputs - 1 - position) / step) + 1;
            short[] result = new short[outputs];
            int written = 0;
            // Only positions before the last input are taken, so b always exists. The last input
            // is carried to the next chunk.
            while (position < inputs - 1 && written < result.length) {
                int left = (int) position;
                double fraction = position - left;
                int a = sample(chunk, carried, left);
                int b = sample(chunk, carried, left + 1);
                result[written++] = (short) Math.round(a + (b - a) * fraction);
                position += step;
            }
            previous = chunk[chunk.length - 1];
            started = true;
            // Rebased so position counts from the carried sample; e.g. 159.0 with 160 inputs
            // becomes 0.0.
            position -= inputs - 1;
            return written == result.length
                ? result
                : Arrays.copyOf(result, written);
        }

        private int sample(short[] chunk, int held, int index) {
            return held == 1 && index == 0 ? previous : chunk[index - held];
        }
    }
}
