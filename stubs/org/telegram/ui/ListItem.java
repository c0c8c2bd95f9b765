// Stand-in for the host app's ListItem: only the members this project calls.
package org.telegram.ui;

public class ListItem {
    public int type;
    public int slotIndex;
    public boolean groupHead;
    public int actionType;
}
