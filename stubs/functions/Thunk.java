// Stand-in for the host app's Thunk: only the members this project calls.
package functions;

public interface Thunk {
    Object invoke();
}
