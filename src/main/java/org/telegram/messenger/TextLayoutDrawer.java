/*
 * Paints a text layout held by a TextLayoutHolder in three layers: text effects first, then the
 * layout overlay, then animated emojis. Each call draws over the output of the earlier ones, so
 * this order decides which layer ends up on top; mode is passed through to the effect renderer.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.view.View;

import org.telegram.ui.CanvasDrawer;
import org.telegram.ui.Components.AnimatedEmojiRenderer;
import org.telegram.ui.Components.LayoutOverlay;

public final class TextLayoutDrawer implements CanvasDrawer {
    public final TextLayoutHolder layoutHolder;
    public final View view;
    public final int mode;

    public TextLayoutDrawer(TextLayoutHolder textLayoutHolder, View view, int mode) {
        this.layoutHolder = textLayoutHolder;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void draw(Canvas canvas) {
        TextLayoutHolder holder = this.layoutHolder;
        TextEffectRenderer.instance.render(this.view, false, mode, 0, holder.layoutReference, 0, holder.layout, holder.effects, canvas, false);
        LayoutOverlay.draw(canvas, holder.layout);
        AnimatedEmojiRenderer.drawAnimatedEmojis(canvas, holder.layout, holder.emojiStack, 0.0f, holder.effects, 0.0f, 0.0f, 0.0f, 1.0f);
    }
}
