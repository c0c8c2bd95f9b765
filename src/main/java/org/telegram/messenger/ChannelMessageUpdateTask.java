/*
 * Applies the pts values of a new channel message update to the account's MessagesController when
 * the task runs, so the call can be posted to a queue and executed later. Both switch branches
 * make the same call, so the outcome does not depend on mode.
 */
package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_update;

public final class ChannelMessageUpdateTask implements Runnable {
    public final int mode;
    public final AccountHost account;
    public final TL_update.TL_updateNewChannelMessage update;

    public ChannelMessageUpdateTask(AccountHost account, TL_update.TL_updateNewChannelMessage update, int mode) {
        this.mode = mode;
        this.account = account;
        this.update = update;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    MessagesController messagesController = this.account.getMessagesController();
                    TL_update.TL_updateNewChannelMessage update = this.update;
                    // The channel id is read from the message's peer, so update.message and its
                    // peer_id must be non-null or this throws a NullPointerException.
                    messagesController.updateChannelPts(update.pts, update.pts_count, update.message.peer_id.channel_id);
                    return;
                }
            default:
                {
                    MessagesController messagesController = this.account.getMessagesController();
                    TL_update.TL_updateNewChannelMessage update = this.update;
                    messagesController.updateChannelPts(update.pts, update.pts_count, update.message.peer_id.channel_id);
                    return;
                }
        }
    }
}
