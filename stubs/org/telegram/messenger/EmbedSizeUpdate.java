// Stand-in for the host app's EmbedSizeUpdate: only the members this project calls.
package org.telegram.messenger;

public class EmbedSizeUpdate implements Runnable {
    public final EmbedStore store;
    public final long dialogId;
    public final int messageId;
    public final int width;
    public final int height;
    public final int transparent;
    public final int kind;

    public EmbedSizeUpdate(EmbedStore store, long dialogId, int messageId, int width, int height, int transparent, int kind) {
        this.store = store;
        this.dialogId = dialogId;
        this.messageId = messageId;
        this.width = width;
        this.height = height;
        this.transparent = transparent;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
