// Stand-in for the host app's n_2: only the members this project calls.
package d2;

public class n_2 {
    public int c;
}
