// Stand-in for the host app's b_2: only the members this project calls.
package u5;

public class b_2 {
    public final long a;
    public final Object b;
    public final l2.j_2 c;

    public b_2(long a, Object b, l2.j_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
