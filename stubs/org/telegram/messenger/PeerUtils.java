// Stand-in for the host app's PeerUtils: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class PeerUtils {
    /** The id the peer holds: its user id, else its chat id, else its channel id. */
    public static long getPeerId(TLRPC.Peer peer) {
        if (peer == null) {
            return 0;
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.chat_id != 0 ? peer.chat_id : peer.channel_id;
    }
}
