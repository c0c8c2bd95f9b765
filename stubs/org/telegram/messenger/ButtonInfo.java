// Stand-in for the host app's ButtonInfo: only the members this project calls.
package org.telegram.messenger;

public class ButtonInfo {
    public CharSequence text;
    public int style;
    public long emojiId;
    public int iconRes;

    public CharSequence getText() {
        return text;
    }

    public int getStyle() {
        return style;
    }

    public long getEmojiId() {
        return emojiId;
    }

    public int getIconRes() {
        return iconRes;
    }
}
