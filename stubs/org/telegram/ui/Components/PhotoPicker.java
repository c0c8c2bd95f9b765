// Stand-in for the host app's PhotoPicker: only the members this project calls.
package org.telegram.ui.Components;

import android.graphics.Bitmap;

import org.telegram.ui.ActionBar.ActionBarHost;

public class PhotoPicker {
    public ActionBarHost fragment;

    public void onPhotoReady(boolean fromCrop, Bitmap bitmap, Object photo) {
    }
}
