// Stand-in for the host app's InlineButtonDrawable: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Canvas;
import android.view.View;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_keyboard;

public class InlineButtonDrawable {
    /** The button's text as drawn. */
    public static class TextDrawable {
        public CharSequence text;
        public int state;
        public View parentView;

        public void setParentView(View parentView) {
            this.parentView = parentView;
        }
    }

    public final TextMeasurer measurer;
    public final int account;
    public final TextDrawable textDrawable = new TextDrawable();
    public final Object extra;
    public final TLObject type;
    public final TL_keyboard.RichButtonStyle style;
    public final boolean disabled;
    public final boolean emojiAtStart;
    public final boolean emojiAtEnd;
    public final boolean link;
    public final boolean flag;
    public final Boolean option;
    public final Runnable onUpdate;
    public int width;
    public int height;
    public boolean inlineMode;

    public InlineButtonDrawable(TextMeasurer measurer, int account, CharSequence text, Object extra, TLObject type, TL_keyboard.RichButtonStyle style, boolean disabled, boolean emojiAtStart, boolean emojiAtEnd, boolean link, boolean flag, Boolean option, Runnable onUpdate) {
        this.measurer = measurer;
        this.account = account;
        this.textDrawable.text = text;
        this.extra = extra;
        this.type = type;
        this.style = style;
        this.disabled = disabled;
        this.emojiAtStart = emojiAtStart;
        this.emojiAtEnd = emojiAtEnd;
        this.link = link;
        this.flag = flag;
        this.option = option;
        this.onUpdate = onUpdate;
    }

    public int measureWidth() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
    }
}
