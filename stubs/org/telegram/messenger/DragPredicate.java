// Stand-in for the host app's DragPredicate: only the members this project calls.
package org.telegram.messenger;

import android.view.View;

import org.telegram.ui.Components.DraggableItem;

public interface DragPredicate {
    Boolean shouldDrag(DraggableItem view, View parentView, Integer direction, Float touchX, Float touchY);
}
