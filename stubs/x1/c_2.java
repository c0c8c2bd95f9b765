// Stand-in for androidx lifecycle's c_2: only the members this project calls.
package x1;

public class c_2 {
    public final Class a;

    public c_2(Class a) {
        this.a = a;
    }
}
