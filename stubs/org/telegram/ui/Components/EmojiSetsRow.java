// Stand-in for the host app's EmojiSetsRow: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class EmojiSetsRow {
    public SetsListView listView;
    public ChatActivityState state;
    public long selectedSetId;
    public ArrayList documents;
    public TLRPC.StickerSet selectedSet;

    public void update() {
    }
}
