// Stand-in for the host app's ImageResultCallback: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageResultCallback {
    void onImageSaved(File file, Bitmap bitmap, boolean fromPicker);
}
