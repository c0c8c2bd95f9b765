// Stand-in for the host app's AttachMenuHandler: only the members this project calls.
package org.telegram.ui.Components;

public class AttachMenuHandler {
    public AttachAlertView alertView;
    public boolean showingPhotos;
}
