// Stand-in for the host app's t_2: only the members this project calls.
package m2;

public class t_2 {
    public Object c;
}
