// Stand-in for the host app's MessageBlock: only the members this project calls.
package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.ui.Cells.TouchTarget;

public class MessageBlock {
    public View previewView;
    public TextMeasurer measurer;
    public Rect padding;
    public int startIndex;
    public View view;
    public int contentWidth;
    public boolean fullWidth;

    public MessageBlock() {
    }

    public MessageBlock(TextMeasurer measurer, Rect padding, int startIndex) {
        this.measurer = measurer;
        this.padding = padding;
        this.startIndex = startIndex;
    }

    public int getHeight() {
        return 0;
    }

    public TouchTarget[] getTouchTargets() {
        return null;
    }

    public boolean isTouchActive() {
        return false;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void draw(Canvas canvas) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void onLongPress() {
    }

    public boolean isFullWidth() {
        return fullWidth;
    }
}
