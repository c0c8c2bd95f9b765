// Stand-in for the host app's PrivacySettingsSheet: only the members this project calls.
package privacy;

public class PrivacySettingsSheet {
}
