// Stand-in for the host app's CameraPermissionListener: only the members this project calls.
package org.telegram.ui;

public class CameraPermissionListener {
    public final AttachFragment fragment;

    public CameraPermissionListener(AttachFragment fragment) {
        this.fragment = fragment;
    }
}
