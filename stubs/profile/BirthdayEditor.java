// Stand-in for the host app's BirthdayEditor: only the members this project calls.
package profile;

public class BirthdayEditor {
}
