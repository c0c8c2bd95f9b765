// Stand-in for the host app's LayoutBlock: only the members this project calls.
package org.telegram.ui.Components;

import android.text.StaticLayout;

public class LayoutBlock {
    public final TextLayoutHost host;
    public final StaticLayout layout;
    public final float top;
    public final int index;
    /** The height of the layout it holds (0 without one). */
    public final float height;

    public LayoutBlock(TextLayoutHost host, StaticLayout layout, float top, int index) {
        this.host = host;
        this.layout = layout;
        this.top = top;
        this.index = index;
        this.height = layout != null ? layout.getHeight() : 0;
    }
}
