// Stand-in for the host app's c_2: only the members this project calls.
package q5;

public enum c_2 {
    INVALID_PAYLOD
}
