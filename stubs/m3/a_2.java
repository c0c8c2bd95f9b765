// Stand-in for the host app's a_2: only the members this project calls.
package m3;

public class a_2 implements e3.o_2 {
    public final d2.v format;

    public a_2(d2.v format) {
        this.format = format;
    }
}
