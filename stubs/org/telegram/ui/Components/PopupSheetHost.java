// Stand-in for the host app's PopupSheetHost: only the members this project calls.
package org.telegram.ui.Components;

import org.telegram.messenger.AccountInstance;

public class PopupSheetHost extends org.telegram.ui.ActionBar.ActionBarPopup {
    public EmojiPanel emojiPanel;
    public boolean ignoreEmojiPadding;
    public int rightInset;
    public int containerHeight;

    public void onPreDrawContainer(android.graphics.Canvas canvas, android.view.View container) {
    }

    public void onPostDrawContainer(android.graphics.Canvas canvas, android.view.View container) {
    }

    public void onContainerMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    public AccountInstance accountInstance;
}
