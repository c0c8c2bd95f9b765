// Stand-in for the host app's SaveListener: only the members this project calls.
package profile;

public interface SaveListener {
}
