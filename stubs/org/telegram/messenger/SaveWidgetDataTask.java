// Stand-in for the host app's SaveWidgetDataTask: only the members this project calls.
package org.telegram.messenger;

public class SaveWidgetDataTask implements Runnable {
    public final MessagesStorage storage;
    public final int messageId;
    public final long dialogId;
    public final String data;
    public final long hash;
    public final Object extra;

    public SaveWidgetDataTask(MessagesStorage storage, int messageId, long dialogId, String data, long hash, Object extra) {
        this.storage = storage;
        this.messageId = messageId;
        this.dialogId = dialogId;
        this.data = data;
        this.hash = hash;
        this.extra = extra;
    }

    @Override
    public void run() {
    }
}
