// Stand-in for the host app's ChatActivityState: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ChatActivityState extends FrameLayout {
    public int currentAccount;
    public ArrayList<Long> addedSetIds = new ArrayList<>();
    public String[] inputLanguages;
    public ShownView progressView;

    public ChatActivityState(Context context) {
        super(context);
    }

    /** A view that is shown or hidden. */
    public static class ShownView {
        public boolean shown;

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }

    public pager.State stickersState;
    public pager.State emojiState;
    public Object stickerTarget;
    public Object emojiTarget;
    public RefreshableLayout stickersList;
    public RefreshableLayout emojiList;

    public void showPreview(Object target, org.telegram.tgnet.TLObject item, org.telegram.tgnet.TLRPC.StickerSet set, org.telegram.tgnet.TLRPC.Document document, boolean stickers, boolean animated) {
    }
}
