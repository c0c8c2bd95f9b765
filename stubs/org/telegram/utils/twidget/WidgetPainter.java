// Stand-in for the host app's WidgetPainter: only the members this project calls.
package org.telegram.utils.twidget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONObject;

public class WidgetPainter {
    public final Path clipPath = new Path();

    public static RectF readRect(JSONObject draw, String key, RectF out) {
        return out;
    }

    public void readPath(JSONObject draw, String key, Path out) {
    }

    public void drawRecord(Canvas canvas, JSONArray record, int depth, BitmapSource bitmapSource, float devicePixelRatio, boolean flag) {
    }
}
