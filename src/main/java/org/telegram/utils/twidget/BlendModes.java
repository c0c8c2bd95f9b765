/*
 * Turns an integer blend-mode code into an Android BlendMode by table lookup and applies it to a
 * Paint.
 */
package org.telegram.utils.twidget;

import android.graphics.BlendMode;
import android.graphics.Paint;

import org.telegram.messenger.MessengerBlendModes;
import org.telegram.ui.Components.ComponentBlendModes;
import org.telegram.ui.UiBlendModes;

public abstract class BlendModes {

    /**
     * The array index is the code. Entries from the helper calls are computed once, when the class
     * is initialized.
     */
    public static final BlendMode[] blendModes = new BlendMode[]{
            UiBlendModes.blendMode(), b4.a_2.h(), BlendMode.SRC_OUT, BlendMode.SRC_ATOP,
            BlendMode.DST_OVER, ComponentBlendModes.blendMode(), BlendMode.DST_OUT, BlendMode.DST_ATOP,
            t0.a_2.l(), BlendMode.SRC, BlendMode.XOR, BlendMode.MULTIPLY,
            t0.a_2.j(), t0.a_2.e(), BlendMode.DARKEN, BlendMode.LIGHTEN,
            t0.a_2.i(), t0.a_2.b(), BlendMode.HARD_LIGHT, MessengerBlendModes.blendMode(), BlendMode.DIFFERENCE,
            BlendMode.EXCLUSION, BlendMode.HUE, BlendMode.SATURATION,
            BlendMode.COLOR, BlendMode.LUMINOSITY
    };

    public static void applyBlendMode(int blendMode, Paint paint) {
        // Only codes 1 through length-1 select an entry. Zero, negative or too-large codes give
        // null, and setBlendMode(null) removes any blend mode from the paint.
        BlendMode mode = blendMode > 0 && blendMode < blendModes.length ? blendModes[blendMode] : null;
        paint.setBlendMode(mode);
    }
}
