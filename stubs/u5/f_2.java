// Stand-in for the host app's f_2: only the members this project calls.
package u5;

public class f_2 {
    public final String a;
    public final String b;

    public f_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
