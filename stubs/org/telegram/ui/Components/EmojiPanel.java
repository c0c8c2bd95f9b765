// Stand-in for the host app's EmojiPanel: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class EmojiPanel {
    public boolean paused;
    public boolean keyboardVisible;
    public boolean animatingPopup;
    public int emojiPadding;
    public View popupView;
    public boolean popupShowing;

    public int getEmojiPadding() {
        return emojiPadding;
    }

    public void hidePopup() {
        popupShowing = false;
    }

    public boolean isPopupView(View view) {
        return view != null && view == popupView;
    }
}
