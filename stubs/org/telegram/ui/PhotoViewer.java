// Stand-in for the host app's PhotoViewer: only the members this project calls.
package org.telegram.ui;

import android.app.Activity;

public class PhotoViewer {
    public Activity parentActivity;

    private static PhotoViewer instance;

    public static synchronized PhotoViewer getInstance() {
        if (instance == null) {
            instance = new PhotoViewer();
        }
        return instance;
    }

    public void hide(boolean animated, boolean fromEditMode) {
    }

    public EndPreviewView endFramePreview;
    public org.telegram.ui.Components.VideoPlayer videoPlayer;

    public static android.graphics.drawable.Drawable[] sharedDrawables;

    public android.app.Dialog currentDialog;
}
