// Stand-in for the host app's OptionCallback: only the members this project calls.
package premium;

public interface OptionCallback {
    void onResult(Object option);
}
