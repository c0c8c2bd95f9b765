// Stand-in for the host app's ResultCallback: only the members this project calls.
package stories;

public interface ResultCallback {
    void onResult(Object result);
}
