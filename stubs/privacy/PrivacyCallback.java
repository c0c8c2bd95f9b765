// Stand-in for the host app's PrivacyCallback: only the members this project calls.
package privacy;

public interface PrivacyCallback {
}
