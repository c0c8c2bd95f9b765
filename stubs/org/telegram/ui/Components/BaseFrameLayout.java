// Stand-in for the host app's BaseFrameLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.view.View;

public class BaseFrameLayout extends android.widget.FrameLayout {
    public BaseFrameLayout(android.content.Context context, Object parentLayout) {
        super(context);
    }

    public int bottomClip;
    public int keyboardHeight;

    /** The keyboard height the layout last took (0 in the stand-in unless set). */
    public int measureKeyboardHeight() {
        return keyboardHeight;
    }

    public void setBottomClip(int bottomClip) {
        this.bottomClip = bottomClip;
    }

    public void notifyHeightChanged() {
    }

    public View hintView;

    public int x;
    public int y;
    public support.OverlayView overlay;

    public static boolean disableDrawing;
}
