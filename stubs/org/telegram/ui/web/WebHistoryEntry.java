// Stand-in for the host app's WebHistoryEntry: only the members this project calls.
package org.telegram.ui.web;

import org.telegram.tgnet.SerializedData;

public class WebHistoryEntry {
    public long id;

    public void readParams(SerializedData stream, boolean exception) {
        id = stream.readInt64(exception);
    }

    public void serializeToStream(SerializedData stream) {
        stream.writeInt64(id);
    }
}
