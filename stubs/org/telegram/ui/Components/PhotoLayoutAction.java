// Stand-in for the host app's PhotoLayoutAction: only the members this project calls.
package org.telegram.ui.Components;

public class PhotoLayoutAction {
    public ChatAttachAlertPhotoLayout layout;
}
