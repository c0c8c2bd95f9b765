// Stand-in for the host app's WidgetTouchTarget: only the members this project calls.
package widgets;

import org.telegram.ui.Cells.TouchTarget;
import org.telegram.ui.Components.EmbedBlockCell;
import org.telegram.utils.twidget.WidgetItem;

public class WidgetTouchTarget implements TouchTarget {
    public final EmbedBlockCell cell;
    public final WidgetItem item;

    public WidgetTouchTarget(EmbedBlockCell cell, WidgetItem item) {
        this.cell = cell;
        this.item = item;
    }
}
