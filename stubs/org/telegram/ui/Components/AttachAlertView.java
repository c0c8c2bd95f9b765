// Stand-in for the host app's AttachAlertView: only the members this project calls.
package org.telegram.ui.Components;

public class AttachAlertView {
    public ChatAttachAlertPhotoLayout photoLayout;
    public boolean isDismissed;
}
