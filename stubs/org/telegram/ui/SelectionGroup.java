// Stand-in for the host app's SelectionGroup: only the members this project calls.
package org.telegram.ui;

import java.util.ArrayList;

import selection.SelectionItem;

public class SelectionGroup {
    public final long id;
    public final ArrayList<SelectionItem> items = new ArrayList<>();
    public int count;

    public SelectionGroup(long id) {
        this.id = id;
    }

    public void add(SelectionItem item, long key) {
        items.add(item);
        count = items.size();
    }

    public void remove(SelectionItem item) {
        items.remove(item);
        count = items.size();
    }
}
