// Stand-in for the host app's ProfileEditor: only the members this project calls.
package profile;

public class ProfileEditor {
}
