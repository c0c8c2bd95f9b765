// Stand-in for the host app's PhotoViewerRunnable: only the members this project calls.
package org.telegram.ui;

public class PhotoViewerRunnable implements Runnable {
    public final PhotoViewer viewer;
    public final int kind;

    public PhotoViewerRunnable(PhotoViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
