// Stand-in for the host app's u_2: only the members this project calls.
package xb;

public class u_2 {
    public final Object c = new Object();
}
