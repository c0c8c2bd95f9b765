// Stand-in for the host app's EmbedState: only the members this project calls.
package org.telegram.ui.Components;

public class EmbedState {
    public EmbedLayout.EmbedItem currentItem;
    public EmbedFilter filter;

    public void update() {
    }
}
