// Stand-in for the host app's RippleController: only the members this project calls.
package ripple;

import android.graphics.Canvas;

import org.telegram.ui.Components.TouchRipple;

public class RippleController {
    public TouchRipple current;
    public boolean released;

    public void start(TouchRipple ripple, Runnable onEnd) {
        current = ripple;
        released = false;
    }

    public void release(boolean animated) {
        released = true;
    }

    /** Draws the ripple; returns whether it is still animating (the stand-in never animates). */
    public boolean draw(Canvas canvas) {
        return false;
    }
}
