// Stand-in for the host app's i_2: only the members this project calls.
package b4;

public class i_2 implements e3.o_2 {
    public final Object first;
    public final Object second;

    public i_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
