// Stand-in for the host app's StorageUpdateTask: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class StorageUpdateTask implements Runnable {
    public final MessagesStorage storage;
    public final int messageId;
    public final long dialogId;
    public final TLRPC.Message message;
    public final int kind;

    public StorageUpdateTask(MessagesStorage storage, int messageId, long dialogId, TLRPC.Message message, int kind) {
        this.storage = storage;
        this.messageId = messageId;
        this.dialogId = dialogId;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
