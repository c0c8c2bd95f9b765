// Stand-in for the host app's StickerPackFragment: only the members this project calls.
package org.telegram.ui;

public class StickerPackFragment {
    public final PreviewController previewController = new PreviewController();

    public void reload(boolean force) {
    }

    public static class PreviewController {
        public void close() {
        }
    }
}
