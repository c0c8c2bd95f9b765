// Stand-in for the host app's StickerSetPanel: only the members this project calls.
package org.telegram.ui.Components;

public class StickerSetPanel {
    public ChatActivityState panel;
    public SetRow setRow = new SetRow();

    public void updateButton(boolean animated) {
    }

    /** The row of the set shown. */
    public static class SetRow {
        public boolean added;
    }
}
