// Stand-in for the host app's UpdateCallback: only the members this project calls.
package callbacks;

public interface UpdateCallback {
}
