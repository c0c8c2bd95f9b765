// Stand-in for the host app's TL_update: only the members this project calls.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLRPC;

public class TL_update {
    public static class TL_updateNewChannelMessage extends TLRPC.Update {
        public TLRPC.Message message;
        public int pts;
        public int pts_count;
    }

    public static class TL_updateNewMessage extends TLRPC.Update {
        public TLRPC.Message message;
        public int pts;
        public int pts_count;
    }

    public static class TL_updateGroupCall extends TLRPC.Update {
    }
}
