// Stand-in for the host app's TextMeasurer: only the members this project calls.
package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_iv;

public class TextMeasurer {
    public static int textFlags(int a, int b) {
        return 0;
    }

    public CharSequence buildText(TL_iv.RichText text, int flags) {
        return null;
    }

    public ChatObject message;
    public org.telegram.ui.Cells.BotKeyboardView cell;
    public org.telegram.ui.Cells.ButtonClickListener delegate;
    public int maxWidth;
    public boolean outgoing;
    public boolean contentAbove;
    public boolean pinnedTop;

    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean hasContentAbove() {
        return contentAbove;
    }

    public boolean isPinnedTop() {
        return pinnedTop;
    }

    public void invalidateLayout() {
    }
}
