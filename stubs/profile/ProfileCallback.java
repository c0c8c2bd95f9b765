// Stand-in for the host app's ProfileCallback: only the members this project calls.
package profile;

public interface ProfileCallback {
}
