// Stand-in for the host app's q_2: only the members this project calls.
package w2;

public class q_2 {
    public p_2 c;
}
