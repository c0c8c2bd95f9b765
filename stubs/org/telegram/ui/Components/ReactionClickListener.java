// Stand-in for the host app's ReactionClickListener: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public interface ReactionClickListener {
    void onReactionClick(long peerId, TLRPC.MessagePeerReaction reaction);
}
