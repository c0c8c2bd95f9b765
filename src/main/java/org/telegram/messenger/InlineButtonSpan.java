/*
 * Renders a rich keyboard button as an inline replacement span inside text. The constructor builds
 * an InlineButtonDrawable from the button's text and style and measures it once, getSize reports
 * that width and may adjust the line metrics, and draw centers the drawable vertically and paints
 * it. The drawable's inlineMode decides whether the span gets a 1dp margin on each side and
 * whether getSize overrides the font metrics. bounds holds the rectangle of the most recent draw.
 */
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;

public final class InlineButtonSpan extends ReplacementSpan {
    public final TL_iv.textButton button;
    public final InlineButtonDrawable buttonDrawable;
    /**
     * Set on each draw to the rectangle the drawable was painted in, in the canvas coordinates of
     * the span.
     */
    public final RectF bounds = new RectF();
    /**
     * Minimum line height in pixels. When it is positive, getSize (with forceMetrics set) grows
     * ascent and descent to reach it, and draw centers the button in the line box.
     */
    public int minHeight;
    public float scale;
    public boolean forceMetrics;
    public View view;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        InlineButtonDrawable drawable = this.buttonDrawable;
        int state = drawable.textDrawable.state;
        // Center within the line box when a minimum height applies or a style span with type 14 covers the range
        boolean centerInLine = state > 0 && this.minHeight > 0;
        if (!centerInLine && state > 0 && text instanceof Spanned) {
            TextStyleSpan[] spans = ((Spanned) text).getSpans(start, end, TextStyleSpan.class);
            for (TextStyleSpan span : spans) {
                // Masks the low four bits, so styleFlags 30 (binary 11110) gives 14 and matches,
                // while 15 does not.
                if ((span.styleFlags & 15) == 14) {
                    centerInLine = true;
                    break;
                }
            }
        }
        float centerY;
        if (centerInLine) {
            // For example, top 0 and bottom 40 give centerY 20, and for a 30px drawable the top
            // offset below becomes ceil(20 - 15) = 5.
            centerY = (top + bottom) / 2.0f;
        } else {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Otherwise the button is centered on the font's glyph box around the baseline: ascent
            // -20, descent 6 and y 30 give centerY 23, so a 30px drawable gets top offset ceil(23
            // - 15 + 1) = 9.
            centerY = (fontMetricsInt.ascent + fontMetricsInt.descent) / 2.0f + y;
        }
        canvas.save();
        // Non-inline buttons start 1dp to the right of x, which is half of the 2dp extra width
        // that getSize reserves.
        int left = Math.round(x + (!drawable.inlineMode ? AndroidUtilities.dp(1.0f) : 0));
        int topOffset = (int) Math.ceil(centerY - drawable.getHeight() / 2.0f + (centerInLine ? 0 : 1));
        bounds.set(left, topOffset, left + drawable.width, drawable.getHeight() + topOffset);
        canvas.translate(left, topOffset);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Also makes the view the parent view of the text drawable.
     */
    public void attachView(View view) {
        this.view = view;
        this.buttonDrawable.textDrawable.setParentView(view);
    }

    public InlineButtonSpan(TextMeasurer textMeasurer, int i, TL_iv.textButton textbutton, Boolean bool) {
        TL_iv.RichText richText = textbutton.text;
        TL_iv.textConcat richText2;
        boolean z = false;
        // Only a non-empty textConcat can start or end with a custom emoji. The two flags below
        // tell the drawable whether its first and last pieces are emoji; other kinds of text pass
        // false for both.
        if ((richText instanceof TL_iv.textConcat) && !(richText2 = (TL_iv.textConcat) richText).texts.isEmpty()) {
            ArrayList arrayList = richText2.texts;
            boolean z2 = arrayList.get(0) instanceof TL_iv.textCustomEmoji;
            boolean z3 = ArrayUtils.instance.getFromEnd(1, arrayList) instanceof TL_iv.textCustomEmoji;
            this.button = textbutton;
            TL_keyboard.RichButtonStyle richButtonStyle = textbutton.style;
            boolean z4 = richButtonStyle != null && richButtonStyle.link;
            // Link-styled buttons build their text with textFlags(512, 0) and all others with
            // textFlags(16, 13); the button is drawn disabled when its type is
            // TL_inlineButtonTypeDisabled.
            InlineButtonDrawable inlineButtonDrawable = new InlineButtonDrawable(textMeasurer, i, textMeasurer.buildText(textbutton.text, z4 ? TextMeasurer.textFlags(512, 0) : TextMeasurer.textFlags(16, 13)), null, textbutton.type, textbutton.style, textbutton.type instanceof TL_keyboard.TL_inlineButtonTypeDisabled, z2, z3, z4, true, bool, new IndexedAction(this, 5));
            this.buttonDrawable = inlineButtonDrawable;
            // The width is measured once here, and both getSize and draw use this stored value.
            inlineButtonDrawable.width = inlineButtonDrawable.measureWidth();
            return;
        }
        boolean z22 = false;
        boolean z32 = false;
        this.button = textbutton;
        TL_keyboard.RichButtonStyle richButtonStyle2 = textbutton.style;
        if (richButtonStyle2 != null && richButtonStyle2.link) {
            z = true;
        }
        int flags = z ? TextMeasurer.textFlags(512, 0) : TextMeasurer.textFlags(16, 13);
        this.buttonDrawable = new InlineButtonDrawable(textMeasurer, i, textMeasurer.buildText(textbutton.text, flags), null, textbutton.type, textbutton.style, textbutton.type instanceof TL_keyboard.TL_inlineButtonTypeDisabled, z22, z32, z, true, bool, new IndexedAction(this, 5));
        this.buttonDrawable.width = this.buttonDrawable.measureWidth();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // When forceMetrics is set, the caller's metrics are saved and restored afterwards, so the
        // inline-mode override below takes effect only when forceMetrics is off.
        boolean restoreMetrics = this.forceMetrics && fontMetricsInt != null;
        int extraWidth = 0;
        int savedTop = restoreMetrics ? fontMetricsInt.top : 0;
        int savedAscent = restoreMetrics ? fontMetricsInt.ascent : 0;
        int savedDescent = restoreMetrics ? fontMetricsInt.descent : 0;
        int savedBottom = restoreMetrics ? fontMetricsInt.bottom : 0;
        int savedLeading = restoreMetrics ? fontMetricsInt.leading : 0;
        if (fontMetricsInt != null) {
            InlineButtonDrawable inlineButtonDrawable = this.buttonDrawable;
            if (inlineButtonDrawable.inlineMode) {
                float scale = this.scale;
                // Inline buttons replace the line metrics with a fixed box scaled by scale: at
                // density 1 and scale 1, top and ascent become -18, and bottom and descent become
                // 2.
                int scaledTop = (int) ((-(AndroidUtilities.dp(10.0f) + AndroidUtilities.dp(8.0f))) * scale);
                fontMetricsInt.top = scaledTop;
                fontMetricsInt.bottom = (int) ((AndroidUtilities.dp(10.0f) - AndroidUtilities.dp(8.0f)) * scale);
                fontMetricsInt.ascent = scaledTop;
                fontMetricsInt.descent = fontMetricsInt.bottom;
                fontMetricsInt.leading = 0;
            }
        }
        if (restoreMetrics) {
            fontMetricsInt.top = savedTop;
            fontMetricsInt.ascent = savedAscent;
            fontMetricsInt.descent = savedDescent;
            fontMetricsInt.bottom = savedBottom;
            fontMetricsInt.leading = savedLeading;
            int minHeight = this.minHeight;
            int textHeight = savedDescent - savedAscent;
            if (minHeight > textHeight) {
                int gap = minHeight - textHeight;
                // The extra height is split with the odd pixel above the text: ascent -20, descent
                // 5 and minHeight 40 give a gap of 15, so ascent becomes -28 and descent becomes
                // 12.
                int extraAbove = (gap + 1) / 2;
                fontMetricsInt.ascent = savedAscent - extraAbove;
                fontMetricsInt.descent = (gap - extraAbove) + savedDescent;
                fontMetricsInt.top = Math.min(savedTop, fontMetricsInt.ascent);
                fontMetricsInt.bottom = Math.max(fontMetricsInt.bottom, fontMetricsInt.descent);
            }
        }
        InlineButtonDrawable drawable = this.buttonDrawable;
        if (!drawable.inlineMode) {
            // Non-inline buttons get 2dp of extra width to cover the 1dp margin on each side.
            extraWidth = AndroidUtilities.dp(1.0f) * 2;
        }
        return drawable.width + extraWidth;
    }
}
