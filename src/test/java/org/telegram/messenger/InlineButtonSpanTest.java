/*
 * Tests InlineButtonSpan, which measures an inline button drawable and draws it inside text. One
 * test checks the flags the drawable takes from the button's rich text, style and type. The
 * getSize tests trace how font metrics are widened to minHeight, or replaced in inline mode. The
 * draw test traces where the bounds land for different line geometry and text styles. The span
 * helper fixes the drawable at 30 by 20, so every expected number follows from those sizes.
 */
package org.telegram.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;

@RunWith(RobolectricTestRunner.class)
public class InlineButtonSpanTest {

    private static InlineButtonSpan span(TL_iv.RichText text) {
        TL_iv.textButton button = new TL_iv.textButton();
        button.text = text;
        InlineButtonSpan span = new InlineButtonSpan(new TextMeasurer(), 0, button, null);
        span.buttonDrawable.width = 30;
        span.buttonDrawable.height = 20;
        return span;
    }

    private static Paint.FontMetricsInt metrics(int top, int ascent, int descent, int bottom) {
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        fm.top = top;
        fm.ascent = ascent;
        fm.descent = descent;
        fm.bottom = bottom;
        return fm;
    }

    @Test
    public void buildsDrawableFromButton() {
        // A concat that starts with a custom emoji and ends with plain text sets emojiAtStart
        // only; link style and the disabled type each set their own flag.
        TL_iv.textConcat concat = new TL_iv.textConcat();
        concat.texts.add(new TL_iv.textCustomEmoji());
        concat.texts.add(new TL_iv.RichText());
        TL_iv.textButton button = new TL_iv.textButton();
        button.text = concat;
        button.style = new TL_keyboard.RichButtonStyle();
        button.style.link = true;
        button.type = new TL_keyboard.TL_inlineButtonTypeDisabled();
        InlineButtonDrawable d = new InlineButtonSpan(new TextMeasurer(), 0, button, null).buttonDrawable;
        assertTrue(d.emojiAtStart);
        assertFalse(d.emojiAtEnd);
        assertTrue(d.link);
        assertTrue(d.disabled);

        // A bare RichText with no style or type leaves all four flags clear.
        InlineButtonDrawable plain = span(new TL_iv.RichText()).buttonDrawable;
        assertFalse(plain.emojiAtStart || plain.emojiAtEnd || plain.link || plain.disabled);
    }

    @Test
    public void getSizeGrowsMetricsToMinHeightWithOddPixelAbove() {
        InlineButtonSpan span = span(new TL_iv.RichText());
        span.forceMetrics = true;
        span.minHeight = 40;
        Paint.FontMetricsInt fm = metrics(-22, -20, 10, 12);
        // The text band from ascent to descent is 30 high, 10 short of minHeight 40, so 5 goes
        // above and 5 below; top and bottom lie inside the new band and are pulled out to match
        // it.
        assertEquals(30 + 2, span.getSize(new Paint(), "x", 0, 1, fm));
        assertEquals(-25, fm.ascent);
        assertEquals(15, fm.descent);
        assertEquals(-25, fm.top);
        assertEquals(15, fm.bottom);

        // Here the band grows from 30 to 35, an odd 5, and the extra pixel goes above: ascent
        // moves 3 to -23 and descent moves 2 to 12. Top -30 and bottom 20 already lie outside and
        // stay.
        span.minHeight = 35;
        fm = metrics(-30, -20, 10, 20);
        span.getSize(new Paint(), "x", 0, 1, fm);
        assertEquals(-23, fm.ascent);
        assertEquals(12, fm.descent);
        assertEquals(-30, fm.top);
        assertEquals(20, fm.bottom);
    }

    @Test
    public void getSizeInlineModeOverridesUnlessForced() {
        InlineButtonSpan span = span(new TL_iv.RichText());
        // In inline mode without forceMetrics all four metrics are replaced by a 20px band from
        // -18 to 2, the drawable height at scale 1, and the returned width is just the drawable's
        // 30.
        span.buttonDrawable.inlineMode = true;
        span.scale = 1f;
        Paint.FontMetricsInt fm = metrics(-22, -20, 10, 12);
        assertEquals(30, span.getSize(new Paint(), "x", 0, 1, fm));
        assertEquals(-18, fm.top);
        assertEquals(-18, fm.ascent);
        assertEquals(2, fm.descent);
        assertEquals(2, fm.bottom);

        // With forceMetrics set, inline mode no longer overrides the metrics, and with no
        // minHeight set they come back unchanged.
        span.forceMetrics = true;
        fm = metrics(-22, -20, 10, 12);
        span.getSize(new Paint(), "x", 0, 1, fm);
        assertEquals(-20, fm.ascent);
        assertEquals(10, fm.descent);
    }

    @Test
    public void drawPlacesOnBaselineOrLineCenter() {
        // The paint's metrics put ascent at -20 and descent at 6 around the baseline y=100 that
        // draw receives.
        Paint paint = new Paint() {
            @Override
            public FontMetricsInt getFontMetricsInt() {
                return metrics(-22, -20, 6, 8);
            }
        };
        InlineButtonSpan span = span(new TL_iv.RichText());
        span.draw(new Canvas(), "ab", 0, 2, 10f, 0, 100, 120, paint);
        // centre 93, top ceil(93 - 10 + 1), left 10 + 1dp
        assertEquals(11f, span.bounds.left, 0f);
        assertEquals(84f, span.bounds.top, 0f);
        // The bottom is the top plus the drawable's 20.
        assertEquals(104f, span.bounds.bottom, 0f);

        // With textDrawable state set to 1 and a small minHeight, the button is centred on the
        // whole line from 0 to 120: 60 minus half of 20 gives 50.
        span.buttonDrawable.textDrawable.state = 1;
        span.minHeight = 5;
        span.draw(new Canvas(), "ab", 0, 2, 10f, 0, 100, 120, paint);
        assertEquals(50f, span.bounds.top, 0f);

        span.minHeight = 0;
        SpannableString styled = new SpannableString("ab");
        // The TextStyleSpan flags also decide placement: 15 keeps baseline placement, while 0x1E
        // switches to line centring.
        styled.setSpan(new TextStyleSpan(15), 0, 2, 0);
        span.draw(new Canvas(), styled, 0, 2, 10f, 0, 100, 120, paint);
        assertEquals(84f, span.bounds.top, 0f);
        styled.setSpan(new TextStyleSpan(0x1E), 0, 2, 0);
        span.draw(new Canvas(), styled, 0, 2, 10f, 0, 100, 120, paint);
        assertEquals(50f, span.bounds.top, 0f);
    }
}
