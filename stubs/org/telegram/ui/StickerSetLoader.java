// Stand-in for the host app's StickerSetLoader: only the members this project calls.
package org.telegram.ui;

public class StickerSetLoader {
    public void onLoaded() {
    }
}
