// Stand-in for the host app's v: only the members this project calls.
package d2;

public class v {
    public String s;
    public n_2 I;
}
