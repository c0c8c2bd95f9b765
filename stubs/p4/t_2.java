// Stand-in for the host app's t_2: only the members this project calls.
package p4;

public class t_2 {
    public String a;
    public int b;
    public int c;
}
