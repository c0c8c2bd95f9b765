// Stand-in for the host app's ChatAttachAlertPhotoLayout: only the members this project calls.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ChatAttachAlertPhotoLayout extends FrameLayout {
    public TextView titleView;

    public ChatAttachAlertPhotoLayout(Context context) {
        super(context);
    }

    public static boolean cameraInitialized;

    public android.view.View fullscreenView;
    public AttachAlertView parentAlert;
    public org.telegram.ui.ActionBar.MenuSubItem headerItem;
    public int selectedIndex;

    public void updateSelection(int index, boolean animated) {
        selectedIndex = index;
    }
}
