// Stand-in for the host app's v: only the members this project calls.
package t2;

public interface v {
    int d(Object value);
}
