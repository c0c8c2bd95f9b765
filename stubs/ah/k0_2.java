// Stand-in for the host app's k0_2: only the members this project calls.
package ah;

public class k0_2 {
    public Object b;
    public Object c;
}
