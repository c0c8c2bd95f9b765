// Stand-in for the host app's LongMap: only the members this project calls.
package collection;

import java.util.HashMap;

public class LongMap {
    public final HashMap<Long, Object> values = new HashMap<>();

    public Object get(long key) {
        return values.get(key);
    }
}
