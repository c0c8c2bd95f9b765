// Stand-in for the host app's WidgetSizeCache: only the members this project calls.
package org.telegram.utils.twidget;

public class WidgetSizeCache {
    public int width;
    public int height;
    public boolean transparent;

    /** Stores the size; answers whether anything changed. */
    public boolean update(int width, int height, boolean transparent) {
        boolean changed = this.width != width || this.height != height || this.transparent != transparent;
        this.width = width;
        this.height = height;
        this.transparent = transparent;
        return changed;
    }
}
