// Stand-in for the host app's AttributeCycle: only the members this project calls.
package app.ui.coverflow;

import java.util.ArrayList;

public class AttributeCycle {
    public final ArrayList<Object> items = new ArrayList<>();
    public int index;

    /** The next item, going round; null when empty. */
    public Object next() {
        if (items.isEmpty()) {
            return null;
        }
        Object item = items.get(index % items.size());
        index = (index + 1) % items.size();
        return item;
    }
}
