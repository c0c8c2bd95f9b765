// Stand-in for the host app's AnimatedEmojiRenderer: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.text.Layout;

import java.util.List;

public class AnimatedEmojiRenderer {
    public static void drawAnimatedEmojis(Canvas canvas, Layout layout, Object emojiStack, float offset, List effects, float a, float b, float c, float alpha) {
    }
}
