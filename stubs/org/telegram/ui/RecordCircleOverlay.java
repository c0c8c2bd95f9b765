// Stand-in for the host app's RecordCircleOverlay: only the members this project calls.
package org.telegram.ui;

import android.graphics.Canvas;

public class RecordCircleOverlay {
    public final RecordCircleTransition transition;
    public final Canvas canvas;
    public final float[] values;

    public RecordCircleOverlay(RecordCircleTransition transition, Canvas canvas, float translateX, float translateY, float scale, float cx, float cy, float circleX, float circleY, float progress) {
        this.transition = transition;
        this.canvas = canvas;
        this.values = new float[]{translateX, translateY, scale, cx, cy, circleX, circleY, progress};
    }
}
