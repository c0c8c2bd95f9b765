// Stand-in for the host app's StickerActionView: only the members this project calls.
package org.telegram.ui.Components;

public class StickerActionView implements Runnable {
    @Override
    public void run() {
    }
}
