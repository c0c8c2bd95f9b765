// Stand-in for the host app's BufferedRenderer: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BufferedRenderer {
    public boolean needsRedraw;
    public View parentView;
    public Bitmap[] frontBitmaps;
    public Canvas[] frontCanvases;
    public Bitmap[] backBitmaps;
    public Canvas[] backCanvases;
    public boolean renderingBack;
}
