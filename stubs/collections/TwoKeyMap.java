// Stand-in for the host app's TwoKeyMap: only the members this project calls.
package collections;

import android.util.LongSparseArray;

import java.util.HashMap;

public class TwoKeyMap {
    public final int capacity;
    public final HashMap<String, LongSparseArray<Object>> rows = new HashMap<>();

    public TwoKeyMap(int capacity) {
        this.capacity = capacity;
    }

    public LongSparseArray getRow(long first, long second) {
        return rows.get(first + "/" + second);
    }

    public void put(long first, long second, long key, Object value) {
        LongSparseArray<Object> row = rows.get(first + "/" + second);
        if (row == null) {
            row = new LongSparseArray<>();
            rows.put(first + "/" + second, row);
        }
        row.put(key, value);
    }
}
