// Stand-in for the host app's CameraView: only the members this project calls.
package org.telegram.messenger.camera;

import android.content.Context;
import android.view.View;

public class CameraView extends View {
    public interface CameraViewDelegate {
        void onCameraInit();
    }

    public CameraView(Context context) {
        super(context);
    }
}
