// Stand-in for the host app's EmbedController: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedController {
    public EmbedState state = new EmbedState();
    public EmbedLayout.EmbedItem boundItem;

    public void reset() {
        boundItem = null;
    }

    public void bind(EmbedLayout.EmbedItem item) {
        boundItem = item;
    }

    public void update(boolean colors, boolean animated, boolean force) {
    }
}
