/*
 * Holds a request together with its fetched messages, users and chats, and passes them with the
 * callback and the notify flag to the account's processResult when the task runs, so that
 * processing can be posted to another thread or queue. Both switch branches forward the same
 * arguments, so mode does not change what happens.
 */
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

public final class ResultDispatchTask implements Runnable {
    public final int mode;
    public final AccountHost account;
    public final ArrayList chats;
    public final ArrayList messages;
    public final boolean notify;
    public final TLObject request;
    public final ResultCallback callback;
    public final ArrayList users;

    /**
     * Stores each argument as given, with no copying or null checks, so processResult receives
     * exactly these references.
     */
    public ResultDispatchTask(AccountHost account, TLObject request, ArrayList messages, ArrayList users, ArrayList chats, ResultCallback callback, boolean notify, int mode) {
        this.mode = mode;
        this.account = account;
        this.request = request;
        this.messages = messages;
        this.users = users;
        this.chats = chats;
        this.callback = callback;
        this.notify = notify;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    ResultCallback callback = this.callback;
                    boolean notify = this.notify;
                    account.processResult(request, messages, users, chats, callback, notify);
                    break;
                }
            default:
                {
                    ResultCallback callback = this.callback;
                    boolean notify = this.notify;
                    account.processResult(request, messages, users, chats, callback, notify);
                    break;
                }
        }
    }
}
