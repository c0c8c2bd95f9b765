/*
 * Packages one Updates object with an account id so it can run later on whatever executor receives
 * it, dispatching to the static ConnectionsManager.processUpdates or to that account's
 * MessagesController.
 */
package org.telegram.tgnet;

import org.telegram.messenger.MessagesController;

public final class UpdatesRunnable implements Runnable {

    // 0 - ConnectionsManager.processUpdates, else MessagesController.processUpdates
    public final int kind;
    public final int accountId;
    public final TLRPC.Updates updates;

    public UpdatesRunnable(final int accountId, final TLRPC.Updates updates, final int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.updates = updates;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConnectionsManager.processUpdates(accountId, updates);
                break;
            // kind 1 and every other non-zero value behave the same, calling processUpdates with
            // false as its second argument.
            case 1:
                MessagesController.getInstance(accountId).processUpdates(updates, false);
                break;
            default:
                MessagesController.getInstance(accountId).processUpdates(updates, false);
                break;
        }
    }
}
