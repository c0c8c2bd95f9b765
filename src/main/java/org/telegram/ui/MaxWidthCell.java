/*
 * Text cell that on tablets replaces the width spec with an exact width no larger than dp(420) and
 * otherwise measures as its base class does.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public final class MaxWidthCell extends org.telegram.ui.Cells.BaseTextCell {

    public MaxWidthCell(Context context) {
        super(context);
    }

    // On tablets the width is capped at 420dp
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (AndroidUtilities.isTablet()) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, if the parent offers 1200px and dp(420) is 840px, the cell is measured
            // at exactly 840. A 600px offer gives 600, and the mode becomes EXACTLY even when the
            // parent passed AT_MOST.
            int maxWidth = Math.min(AndroidUtilities.dp(420.0f), width);
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                    heightMeasureSpec
            );
        } else {
            // On non-tablets both specs reach the base class unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
