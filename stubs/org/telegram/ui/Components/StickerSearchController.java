// Stand-in for the host app's StickerSearchController: only the members this project calls.
package org.telegram.ui.Components;

public class StickerSearchController {
    public StickerSearchAdapter adapter;
}
