// Stand-in for the host app's SelectionManager: only the members this project calls.
package selection;

import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.telegram.ui.SelectionGroup;

public class SelectionManager {
    public final LongSparseArray<SelectionGroup> groupsById = new LongSparseArray<>();
    public final ArrayList<SelectionGroup> groups = new ArrayList<>();
    public final HashSet<SelectionItem> pendingItems = new HashSet<>();
    public final HashMap<Long, ArrayList<SelectionItem>> itemsByKey = new HashMap<>();
    public int selectionChanges;

    public ArrayList<SelectionItem> getItems(long key) {
        return itemsByKey.get(key);
    }

    public void notifySelectionChanged() {
        selectionChanges++;
    }
}
