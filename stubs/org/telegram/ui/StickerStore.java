// Stand-in for the host app's StickerStore: only the members this project calls.
package org.telegram.ui;

public class StickerStore {
    public int account;
    public int stickerType;
    public boolean emojiOnly;

    public static int getAccount(StickerStore store) {
        return store.account;
    }

    public int getStickerType() {
        return stickerType;
    }
}
