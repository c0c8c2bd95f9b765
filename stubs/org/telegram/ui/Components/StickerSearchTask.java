// Stand-in for the host app's StickerSearchTask: only the members this project calls.
package org.telegram.ui.Components;

import java.util.ArrayList;

public class StickerSearchTask implements Runnable {
    public final StickerSearchController controller;
    public final String query;
    public final ArrayList results;
    public final int kind;

    public StickerSearchTask(StickerSearchController controller, String query, ArrayList results, int kind) {
        this.controller = controller;
        this.query = query;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
