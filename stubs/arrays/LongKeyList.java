// Stand-in for the host app's LongKeyList: only the members this project calls.
package arrays;

import java.util.ArrayList;

public class LongKeyList {
    private final ArrayList<Long> keys = new ArrayList<>();

    public void add(long key) {
        keys.add(key);
    }

    public int size() {
        return keys.size();
    }

    public long keyAt(int index) {
        return keys.get(index);
    }
}
