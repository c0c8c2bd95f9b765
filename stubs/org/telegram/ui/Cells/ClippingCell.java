// Stand-in for the host app's ClippingCell: only the members this project calls.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class ClippingCell extends View {
    public float clipProgress;

    public ClippingCell(Context context) {
        super(context);
    }

    public void setClipProgress(float progress) {
        clipProgress = progress;
    }
}
