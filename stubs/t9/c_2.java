// Stand-in for the host app's c_2: only the members this project calls.
package t9;

public interface c_2 {
    Object q1(la.t_2 container);
}
