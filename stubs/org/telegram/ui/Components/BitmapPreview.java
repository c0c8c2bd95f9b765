// Stand-in for the host app's BitmapPreview: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Bitmap;

public class BitmapPreview {
    public Bitmap bitmap;
    public PendingResult pendingResult;

    public void update() {
    }
}
