// Stand-in for the host app's MediaQueue: only the members this project calls.
package org.telegram.ui.Components;

public class MediaQueue {
    public int pendingIndex = -1;
    public Object selectedItem;

    public void updateItem(Object item, boolean flag) {
    }
}
