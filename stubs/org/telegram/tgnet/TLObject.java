// Stand-in for the host app's TLObject: only the members this project calls.
package org.telegram.tgnet;

public class TLObject {
    public void serializeToStream(OutputSerializedData stream) {
    }

    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        return null;
    }
}
