// Stand-in for the host app's TL_bots: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;

public class TL_bots {
    public static class BotInfo extends TLObject {
        public static BotInfo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }
}
