// Stand-in for the host app's StaticTextLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.text.TextPaint;

public class StaticTextLayout {
    public final CharSequence text;
    public final TextPaint paint;
    public float maxWidth;

    public StaticTextLayout(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    public CharSequence getText() {
        return text;
    }

    /** The measured width of the text with its paint. */
    public float getWidth() {
        return paint.measureText(text, 0, text.length());
    }

    public void draw(Canvas canvas, float x, float centerY, float alpha) {
    }
}
