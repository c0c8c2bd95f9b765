// Stand-in for the host app's PhotoViewerListener: only the members this project calls.
package org.telegram.ui;

public class PhotoViewerListener {
    public final PhotoViewer viewer;
    public final int kind;

    public PhotoViewerListener(PhotoViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }
}
