// Stand-in for the host app's TL_phone: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TL_phone {
    public static class toggleGroupCallSettings extends TLObject {
        public TLRPC.InputGroupCall call;
        public boolean messages_enabled;
        public long send_paid_messages_stars;
    }

    public static class discardGroupCall extends TLObject {
        public TLRPC.InputGroupCall call;
    }

    public static class getGroupCallStreamRtmpUrl extends TLObject {
    }

    public static class exportGroupCallInvite extends TLObject {
    }
}
