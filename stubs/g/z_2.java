// Stand-in for the host app's g.z_2: only the members this project calls.
package g;

public class z_2 {
    public boolean b;
}
