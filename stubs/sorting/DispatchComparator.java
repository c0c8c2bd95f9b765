// Stand-in for the host app's DispatchComparator: only the members this project calls.
package sorting;

import java.util.Comparator;

public class DispatchComparator implements Comparator<Object> {
    public final Object owner;
    public final int kind;

    public DispatchComparator(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
