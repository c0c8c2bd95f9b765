// Stand-in for the host app's GiftPickerAdapter: only the members this project calls.
package gifts;

import java.util.ArrayList;

import org.telegram.ui.Components.GiftListItem;

public class GiftPickerAdapter {
    public final ArrayList<GiftListItem> items = new ArrayList<>();

    public GiftListItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
