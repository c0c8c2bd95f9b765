// Stand-in for the host app's a_2: only the members this project calls.
package lc;

public interface a_2 {
    Object get();
}
