/*
 * Applies the pts sequence values of a new non-channel message update to the account's
 * MessagesController when the task runs, so the call can be deferred on a queue. All three switch
 * branches make the same updatePts call, so mode does not change the outcome.
 */
package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_update;

public final class NewMessageUpdateTask implements Runnable {
    public final int mode;
    public final AccountHost account;
    public final TL_update.TL_updateNewMessage update;

    public NewMessageUpdateTask(AccountHost account, TL_update.TL_updateNewMessage update, int mode) {
        this.mode = mode;
        this.account = account;
        this.update = update;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    MessagesController messagesController = account.getMessagesController();
                    TL_update.TL_updateNewMessage update = this.update;
                    // Passes pts and pts_count with -1 between them, where the channel variant
                    // passes a channel id; update must be non-null, or reading its fields throws.
                    messagesController.updatePts(update.pts, -1, update.pts_count);
                    break;
                }
            case 1:
                {
                    MessagesController messagesController = account.getMessagesController();
                    TL_update.TL_updateNewMessage update = this.update;
                    messagesController.updatePts(update.pts, -1, update.pts_count);
                    break;
                }
            default:
                {
                    MessagesController messagesController = account.getMessagesController();
                    TL_update.TL_updateNewMessage update = this.update;
                    messagesController.updatePts(update.pts, -1, update.pts_count);
                    break;
                }
        }
    }
}
