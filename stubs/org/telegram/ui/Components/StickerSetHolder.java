// Stand-in for the host app's StickerSetHolder: only the members this project calls.
package org.telegram.ui.Components;

public class StickerSetHolder {
    public ChatActivityState panel;
}
