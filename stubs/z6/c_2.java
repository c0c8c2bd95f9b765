// Stand-in for the host app's c_2: only the members this project calls.
package z6;

public interface c_2 {
    void b();
}
