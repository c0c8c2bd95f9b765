/*
 * Text span that replaces its range with the fixed string s drawn on a filled pill. getSize
 * measures s and stores the width, which draw then uses for the pill, so layout must call getSize
 * before draw or the pill is drawn from a width of zero.
 */
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import org.telegram.messenger.AndroidUtilities;

public final class RoundedTagSpan extends ReplacementSpan {
    public final Paint p;

    public float width;

    public final int color;

    public final String s;

    public RoundedTagSpan(final int color, final Paint p, final String s) {
        this.s = s;
        this.color = color;
        this.p = p;
    }

    @Override
    public final void draw(final Canvas c,
                           final CharSequence text,
                           final int start,
                           final int end,
                           final float x,
                           final int top,
                           final int y,
                           final int bottom,
                           final Paint p) {
        // cy is the line's vertical midpoint; a 19dp pill centred on it with a corner radius of
        // half its height gets fully rounded ends.
        final float cy = (top + bottom) / 2F;
        final float height = AndroidUtilities.dp(19);

        this.p.setColor(color);
        c.drawRoundRect(x,
                cy - height / 2,
                x + width + AndroidUtilities.dp(11.33F),
                cy + height / 2,
                height / 2,
                height / 2,
                this.p);
        // The text uses the caller's paint p, while the fill uses the span's own paint, so the
        // setColor above does not change the text colour.
        c.drawText(s,
                x + AndroidUtilities.dpf(5.66F), bottom - AndroidUtilities.dp(6), p);
    }

    @Override
    public final int getSize(final Paint p,
                             final CharSequence text,
                             final int start,
                             final int end,
                             final Paint.FontMetricsInt fm) {
        width = p.measureText(s);

        return (int) (width + AndroidUtilities.dpf(11.33F));
    }
}
