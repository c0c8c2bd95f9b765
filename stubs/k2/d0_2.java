// Stand-in for the host app's d0_2: only the members this project calls.
package k2;

public class d0_2 implements m2.u_2 {
    public k2.j0_2 a;
}
