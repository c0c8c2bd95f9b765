// Stand-in for the host app's p_2: only the members this project calls.
package w2;

public class p_2 {
    public boolean h(d2.v format) {
        return false;
    }

    public Object f(d2.v format) {
        return null;
    }
}
