// Stand-in for the host app's PhotoViewerTask: only the members this project calls.
package org.telegram.ui;

public class PhotoViewerTask implements Runnable {
    public final PhotoViewer viewer;
    public final int kind;

    public PhotoViewerTask(PhotoViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
