// Stand-in for the host app's j_2: only the members this project calls.
package g2;

public interface j_2 {
    void accept(Object value);
}
