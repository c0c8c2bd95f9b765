// Stand-in for the host app's SerializedData: only the members this project calls.
package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** A little-endian byte buffer: written values are appended, read values taken in order. */
public class SerializedData {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final boolean justCalc;
    private ByteBuffer in;
    private int length;

    /** calculate true only counts the bytes that would be written. */
    public SerializedData(boolean calculate) {
        this.justCalc = calculate;
    }

    public SerializedData(int size) {
        this.justCalc = false;
    }

    public SerializedData(File file) throws IOException {
        this.justCalc = false;
        this.in = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeInt64(long value) {
        length += 8;
        if (!justCalc) {
            out.writeBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
        }
    }

    public long readInt64(boolean exception) {
        if (in == null || in.remaining() < 8) {
            if (exception) {
                throw new RuntimeException("read int64 error");
            }
            return 0;
        }
        return in.getLong();
    }

    public int length() {
        return length;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
