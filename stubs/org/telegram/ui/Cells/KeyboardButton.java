// Stand-in for the host app's KeyboardButton: only the members this project calls.
package org.telegram.ui.Cells;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.ButtonInfo;
import org.telegram.messenger.KeyboardButtonInfo;
import org.telegram.tgnet.TLObject;
import org.telegram.ui.Components.AnimatedEmojiDrawable;
import org.telegram.ui.Components.AnimationDrawable;
import org.telegram.ui.Components.StaticTextLayout;

public class KeyboardButton {
    public final ButtonHolder holder;
    public int top;
    public float left;
    public float width;
    public int height;
    public int flags;
    public boolean isLocked;
    public boolean isSeparator;
    public boolean isInviteLink;
    public boolean pressed;
    public float pressScale = 1f;
    public Drawable background;
    public Drawable icon;
    public AnimatedEmojiDrawable emojiIcon;
    public AnimationDrawable loader;
    public StaticTextLayout label;
    public ButtonInfo info;
    public KeyboardButtonInfo buttonInfo;
    public TLObject inlineButton;
    public final RectF rect = new RectF();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float[] radii = new float[8];
    public final Path path = new Path();

    public KeyboardButton(ButtonHolder holder) {
        this.holder = holder;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public float getPressScale() {
        return pressScale;
    }
}
