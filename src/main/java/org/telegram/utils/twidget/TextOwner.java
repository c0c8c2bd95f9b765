/*
 * Holds one filter group's drawing state: WidgetEffects.beginFilter sets offsetX, offsetY and
 * renderTarget, and endFilter ends that recording and draws it onto layerCanvas.
 */
package org.telegram.utils.twidget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import org.json.JSONArray;

public final class TextOwner {
        public Canvas layerCanvas;
        public int layerIndex;
        public Bitmap bitmap;
        public final Matrix matrix = new Matrix();
        public int offsetX;
        public int offsetY;
        public Object renderTarget;
        public float scale;
        public JSONArray filters;
}
