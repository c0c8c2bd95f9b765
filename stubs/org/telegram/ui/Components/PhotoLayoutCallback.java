// Stand-in for the host app's PhotoLayoutCallback: only the members this project calls.
package org.telegram.ui.Components;

public class PhotoLayoutCallback {
    public ChatAttachAlertPhotoLayout layout;
}
