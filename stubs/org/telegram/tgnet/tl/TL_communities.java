// Stand-in for the host app's TL_communities: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;

public class TL_communities {
    public static class CommunityPeer extends TLObject {
        public static CommunityPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            return null;
        }
    }
}
