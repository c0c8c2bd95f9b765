// Stand-in for the host app's i_2: only the members this project calls.
package n5;

public class i_2 {
    public String a;
    public byte[] b;
    public k5.d c;

    public static l4.x_2 a() {
        return new l4.x_2();
    }
}
