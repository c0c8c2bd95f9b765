// Stand-in for the host app's StickerOwner: only the members this project calls.
package org.telegram.ui;

public class StickerOwner {
    public StickerStore store = new StickerStore();
    public String currentQuery;
}
