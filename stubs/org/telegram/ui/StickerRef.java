// Stand-in for the host app's StickerRef: only the members this project calls.
package org.telegram.ui;

public class StickerRef {
}
